#!/usr/bin/env python3
"""Flatten the dependency graph of Android (AAR) libraries the way Gradle would
(highest requested version wins; the <dependencyManagement> entries of the POMs
met count as constraints, which is how androidx POMs align sibling artifacts;
POM deps without <type> that point at an AAR are taken as AARs; KMP root
artifacts are replaced by their -android/-jvm variant), and print a
<dependencies> block for pom.xml in which every entry carries an exclusion of
*:* (so Maven itself resolves nothing transitively).

usage: python3 tools/aarlock.py $(cat tools/aar-roots.txt) > deps.xml
POMs missing from ~/.m2 are fetched with plain `mvn` (type pom, no transitives).
After pasting: kotlin-stdlib -> ${kotlin.version}; guava 33.7.2-jre and
failureaccess 1.0.3 (Robolectric's, newer than media3's 33.3.1-android).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    m = re.match(r'^(\d+(?:\.\d+)*)(.*)$', v)
    if not m:
        return ((), 0, v)
    nums = tuple(int(x) for x in m.group(1).split('.'))
    nums = nums + (0,) * (6 - len(nums))
    q = m.group(2).lstrip('-.')
    return (nums, 1 if q == '' else 0, q)  # 1.1.0 > 1.1.0-beta02


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(f'{d}/pom.xml', 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-f', f'{d}/pom.xml', 'dependency:resolve', '-Dmdep.failOnMissing=false'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for x in gavs:
        if not os.path.exists(pom_path(*x)):
            # one at a time, to see what is missing
            subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                            f'-Dartifact={x[0]}:{x[1]}:{x[2]}:pom', '-Dtransitive=false'],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def txt(e, tag):
    c = e.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None


_models = {}


def model(g, a, v):
    """effective (enough) model: packaging, props, depMgmt, deps (with parent inheritance)"""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    fetch_poms([key])
    if not os.path.exists(pom_path(g, a, v)):
        print(f"missing: {g}:{a}:{v} (not served; pin a served version as a root)", file=sys.stderr)
        _models[key] = dict(packaging='missing', props={}, dm={}, deps=[])
        return _models[key]
    root = ET.parse(pom_path(g, a, v)).getroot()
    props, dm, deps = {}, {}, []
    par = root.find(NS + 'parent')
    if par is not None:
        pm = model(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        props.update(pm['props']); dm.update(pm['dm']); deps.extend(pm['deps'])
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def interp(s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    dme = root.find(NS + 'dependencyManagement')
    if dme is not None:
        for d in dme.iter(NS + 'dependency'):
            dg, da, dv = interp(txt(d, 'groupId')), interp(txt(d, 'artifactId')), interp(txt(d, 'version'))
            if txt(d, 'scope') == 'import':
                dm.update(model(dg, da, dv.strip('[]'))['dm'])
            else:
                dm[(dg, da)] = dv
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            dg, da = interp(txt(d, 'groupId')), interp(txt(d, 'artifactId'))
            dv = interp(txt(d, 'version')) or dm.get((dg, da))
            scope = txt(d, 'scope') or 'compile'
            opt = (txt(d, 'optional') or 'false') == 'true'
            typ = txt(d, 'type') or 'jar'
            excl = set()
            ee = d.find(NS + 'exclusions')
            if ee is not None:
                for x in ee.findall(NS + 'exclusion'):
                    excl.add((txt(x, 'groupId'), txt(x, 'artifactId')))
            deps.append(dict(g=dg, a=da, v=dv, scope=scope, optional=opt, type=typ, excl=excl))
    m = dict(packaging=txt(root, 'packaging') or 'jar', props=props, dm=dm, deps=deps)
    _models[key] = m
    return m


def base_version(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        lo = v[1:].split(',')[0].strip().rstrip(']')
        return lo
    return v


def resolve(roots):
    roots = [tuple(r.split(':')) for r in roots]
    sel = {}
    for g, a, v in roots:
        sel[(g, a)] = v
    while True:
        requests = {}
        seen = set()
        constraints = {}
        stack = [((g, a), v, frozenset()) for g, a, v in roots]
        while stack:
            ga, ver, excl = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            m = model(ga[0], ga[1], sel.get(ga, ver))
            for cga, cv in m['dm'].items():  # Gradle-style constraints (androidx POMs list siblings here)
                if cv:
                    constraints.setdefault(cga, set()).add(base_version(cv))
            for d in m['deps']:
                if d['scope'] not in ('compile', 'runtime') or d['optional']:
                    continue
                dga = (d['g'], d['a'])
                if dga in excl or (d['g'], '*') in excl or ('*', '*') in excl:
                    continue
                if d['v'] is None:
                    print(f"warn: no version for {dga} in {ga}", file=sys.stderr)
                    continue
                requests.setdefault(dga, set()).add(base_version(d['v']))
                stack.append((dga, base_version(d['v']), excl | frozenset(d['excl'])))
        new = dict((ga, v) for ga, v in sel.items() if ga in [(r[0], r[1]) for r in roots])
        for ga, vs in requests.items():
            cands = set(vs) | constraints.get(ga, set())
            if ga in new:
                cands.add(new[ga])
            new[ga] = max(cands, key=vkey)
        fetch_poms([(g, a, v) for (g, a), v in new.items()])
        if new == sel:
            return sel, requests
        sel = new


def main():
    sel, requests = resolve(sys.argv[1:])
    rows = []
    for (g, a), v in sorted(sel.items()):
        m = model(g, a, v)
        pk = m['packaging']
        # KMP root: depends on its own -android / -jvm variant: keep only the variant
        variant = any(d['g'] == g and d['a'] in (a + '-android', a + '-jvm') for d in m['deps'])
        if pk == 'pom' or variant:
            typ = None
        elif pk == 'aar':
            typ = 'aar'
        else:
            typ = 'jar'
        asked = sorted(requests.get((g, a), set()), key=vkey)
        rows.append((g, a, v, typ, asked))
    roots = set(tuple(r.split(':')[:2]) for r in sys.argv[1:])
    print('<!-- generated by tools/aarlock.py; roots marked "root", the rest is their graph -->')
    for g, a, v, typ, asked in rows:
        bits = []
        base_a = a[:-8] if a.endswith('-android') else a[:-4] if a.endswith('-jvm') else a
        if (g, a) in roots or (g, base_a) in roots:
            bits.append('root')
        if asked and asked != [v]:
            bits.append('asked: ' + ' '.join(asked))
        note = f" <!-- {'; '.join(bits)} -->" if bits else ''
        if typ is None:
            continue  # KMP root (or pom): its -android/-jvm variant is listed instead
        t = '<type>aar</type>' if typ == 'aar' else ''
        print(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>{note}")


if __name__ == '__main__':
    main()
