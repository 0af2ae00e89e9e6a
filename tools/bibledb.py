#!/usr/bin/env python3
"""Remake the Bible text of src/main/assets/bible and the stand-in server's chapter list.

bible.db and bible_pt.db: the King James Version from Debian's bible-kjv-text, printed by its
`bible` reader (bible-kjv). bible_es.db: the Reina-Valera 1909 of Debian's sword-text-sparv, read
from its SWORD zText files (KJV versification; OSIS markup stripped to plain text; the verses the
module leaves empty, each at a chapter's end, are left out). Each file has the schema
BibleDatabase (Room, version 1) expects. The `chapters` line of stubs/server/data/server-data.tsv
gets each chapter's KJV verse count.

usage (from the repository root): apt-get install -y bible-kjv sword-text-sparv;
python3 tools/bibledb.py
"""
import os, re, sqlite3, struct, subprocess, zlib

SWORD = '/usr/share/sword/modules/texts/ztext/spaRV1909eb/'
ES_BOOKS = ('Génesis Éxodo Levítico Números Deuteronomio Josué Jueces Rut 1_Samuel 2_Samuel 1_Reyes '
            '2_Reyes 1_Crónicas 2_Crónicas Esdras Nehemías Ester Job Salmos Proverbios Eclesiastés '
            'Cantares Isaías Jeremías Lamentaciones Ezequiel Daniel Oseas Joel Amós Abdías Jonás '
            'Miqueas Nahúm Habacuc Sofonías Hageo Zacarías Malaquías Mateo Marcos Lucas Juan Hechos '
            'Romanos 1_Corintios 2_Corintios Gálatas Efesios Filipenses Colosenses 1_Tesalonicenses '
            '2_Tesalonicenses 1_Timoteo 2_Timoteo Tito Filemón Hebreos Santiago 1_Pedro 2_Pedro '
            '1_Juan 2_Juan 3_Juan Judas Apocalipsis').split(' ')
SCHEMA = [
    'CREATE TABLE `kjv_verse` (`id` INTEGER NOT NULL, `bookNumber` INTEGER NOT NULL, `chapterNumber` INTEGER NOT NULL, '
    '`verseNumber` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))',
    'CREATE TABLE `kjv_book` (`bookNumber` INTEGER NOT NULL, `bookName` TEXT NOT NULL, PRIMARY KEY(`bookNumber`))',
    'CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)',
    "INSERT INTO room_master_table (id,identity_hash) VALUES(42, '317b06a7d49e12e48a8208881951432f')",
]


def kjv():
    """Book names, and the verses as {(book, chapter): [text of verse 1, 2, ...]}, in order."""
    out = subprocess.run(['bible', '-l', '100000', 'Gen1:1-Rev22:21'], capture_output=True, text=True, check=True).stdout
    names, chapters = [], {}
    for line in out.splitlines():
        m = re.match(r'^  (\d+) (.*)$', line)
        if m:
            verses.append(m.group(2))
            assert len(verses) == int(m.group(1))
        elif line:
            name, chapter = line.rsplit(' ', 1)
            if chapter == '1':
                names.append(name)
            verses = chapters[(len(names), int(chapter))] = []
    return names, chapters


def sword(chapters):
    """The module's text in the same layout: per testament, 2 entries, then per book an entry
    for its heading and per chapter one for its heading, then the chapter's verses."""
    texts = {}
    for testament, books in (('ot', range(1, 40)), ('nt', range(40, 67))):
        data = {x: open(SWORD + testament + '.bz' + x, 'rb').read() for x in 'svz'}
        blocks = [struct.unpack_from('<III', data['s'], i) for i in range(0, len(data['s']), 12)]
        unzipped = [zlib.decompress(data['z'][o:o + n]) for o, n, _ in blocks]
        i = 2
        for (book, chapter), verses in chapters.items():
            if book not in books:
                continue
            i += 2 if chapter == 1 else 1
            for _ in verses:
                b, o, n = struct.unpack_from('<IIH', data['v'], i * 10)
                markup = unzipped[b][o:o + n].decode('utf-8')
                texts.setdefault((book, chapter), []).append(re.sub(r'\s+', ' ', re.sub(r'<[^>]*>', '', markup)).strip())
                i += 1
    return texts


def write(path, names, texts):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for sql in SCHEMA:
        db.execute(sql)
    db.executemany('INSERT INTO kjv_verse VALUES (?,?,?,?,?)',
                   [(b * 1000000 + c * 1000 + v, b, c, v, t) for (b, c), vs in texts.items() for v, t in enumerate(vs, 1) if t])
    db.executemany('INSERT INTO kjv_book VALUES (?,?)', [(i, n.replace('_', ' ')) for i, n in enumerate(names, 1)])
    db.execute('PRAGMA user_version = 1')
    db.commit()
    db.execute('VACUUM')
    db.close()


names, chapters = kjv()
assert len(names) == 66 and len(chapters) == 1189
for suffix in ('', '_pt'):
    write(f'src/main/assets/bible/bible{suffix}.db', names, chapters)
write('src/main/assets/bible/bible_es.db', ES_BOOKS, sword(chapters))
data = 'stubs/server/data/server-data.tsv'
line = 'chapters\t' + ' '.join(f'{b}_{c}:{len(v)}' for (b, c), v in chapters.items())
text = re.sub(r'(?m)^chapters\t.*$', lambda _: line, open(data, encoding='utf-8').read())
open(data, 'w', encoding='utf-8').write(text)
