/*
 * Parses a text citation such as "John 3:3-5" into a book number, a chapter number and a list of
 * verse numbers, and turns that list back into a reference string. create finds the book either
 * from a positive number or from its position in BibleBook.books(), then reads the chapter, then
 * expands the comma-separated verses and ranges. Any malformed part makes it return null.
 * formatReference merges runs of consecutive verses back into ranges. Equality and hashing compare
 * all three fields, and verse order counts.
 */
package com.dravelin.bibledailyverse.framework.bible

class BibleCitation(val bookNumber: Int, val chapterNumber: Int, val verseNumbers: List<Int>) {


    companion object {


        /**

         * Parse book name like "Proverbs" (or a book number) to book number
         *
         * Parse verse usage to book, chapter, verse information
         * Support format like following:
         *
         * [John 3:3-5]
         * [John 5:3]
         * [Proverbs 5:3]
         * [Proverbs 4:4-6;4:7-10] (only the first section is used)
         *
         * **/

        suspend fun create(citation: String): BibleCitation? {
            // Only the text before the first ";" is parsed, so "Proverbs 4:4-6;4:7-10" becomes
            // "Proverbs 4:4-6".
            val section = if (citation.contains(";")) {
                    citation.trim().split(";").firstOrNull() ?: citation
                } else {
                    citation.trim()
                }

            val spaceIndex = section.indexOf(" ")

            if (spaceIndex == -1) return null



            // The book is everything before the first space, and the rest holds the chapter and
            // verses.
            val bookSection = section.substring(0, spaceIndex).trim()

            val verseSection = section.substring(spaceIndex + 1)
                .trim()

            if (bookSection.isEmpty() || verseSection.isEmpty()) return null

            val bookNumber = run {
                val bookNumber = bookSection.toIntOrNull()
                // A numeric book of 1 or more is taken as it is. Any other text, including "0",
                // must match a book name exactly, and position 0 in the list maps to book 1.
                if (bookNumber != null && bookNumber >= 1) { //book number is valid
                    return@run bookNumber
                } else  {
                    val index =
                        BibleBook.books().indexOfFirst { it.bookName == bookSection }
                    if (index == -1) return null
                    return@run index + 1
                }
            }

            // This needs exactly one chapter part and one verse part: "3:3-5" gives ["3","3-5"],
            // while "3" or "3:4:5" returns null below.
            val bookInfo = verseSection.split(":")
                .filter { it.isNotEmpty() }
                .map { it.trim() }

            if (bookInfo.size != 2) return null

            val chapterNumber = run {
                val chapterNumber = bookInfo.first().toIntOrNull() ?: return null
                if (chapterNumber < 1) return null
                return@run chapterNumber
            }

            val verseNumbers = mutableListOf<Int>()

            val verseInfo = bookInfo.last().split(",")
                .filter { it.isNotEmpty() }
                .map { it.trim() }

            if (verseInfo.isEmpty()) return null

            // Bad entries are skipped without error, and only a list with no usable entries
            // returns null below.
            verseInfo.forEach ver@ { section ->
                if (section.contains("-")) { //is range
                    val range = section.split("-")
                        .filter { it.isNotEmpty() }
                        .mapNotNull { it.trim().toIntOrNull() }
                        .filter { it > 0 }

                    // A range needs exactly two positive numbers in either order, so "5-3" adds 3,
                    // 4 and 5.
                    if (range.size != 2) return@ver //invalid section, ignore
                    verseNumbers.addAll((range.min()..range.max()).toList()) //add range
                } else { //not range
                    val verseNumber = section.toIntOrNull()

                    if (verseNumber != null && verseNumber > 0) {
                        verseNumbers.add(verseNumber)
                    }
                }
            }

            if (verseNumbers.isEmpty()) return null

            return BibleCitation(bookNumber, chapterNumber, verseNumbers)
        }


        /**
         * Each ";" piece is parsed on its own, and nulls keep their place. A piece like "4:7-10"
         * has no space, so it gives null.
         */
        suspend fun createList(citation: String): List<BibleCitation?> {
            return citation.trim()
                .split(";")
                .map { create(it) }
        }
    }

    /**
     * Consecutive verses are grouped in list order, so [3,4,5,7] gives "3-5,7". The code reads
     * ver[0], so it needs a non-empty list, which create guarantees.
     */
    suspend fun formatReference(): String {
        val verseSection = mutableListOf<String>()

        val ver = verseNumbers

        var startVer = ver[0]
        var endVer = ver[0]
        for (i in 1 until ver.size) {
            if (ver[i] == endVer + 1) {
                endVer = ver[i]
                continue
            } else {
                if (startVer == endVer) {
                    verseSection += startVer.toString()
                } else {
                    verseSection += "$startVer-$endVer"
                }
                startVer = ver[i]
                endVer = ver[i]
            }
        }

        if (startVer == endVer) {
            verseSection += startVer.toString()
        } else {
            verseSection += "$startVer-$endVer"
        }

        val book = BibleBook.books().firstOrNull { it.bookNumber == bookNumber }
        return  book?.bookName + " " + chapterNumber + ":" +
                verseSection.joinToString(",")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BibleCitation) return false
        if (bookNumber != other.bookNumber) return false
        if (chapterNumber != other.chapterNumber) return false
        // List equality depends on order, so [3,4] and [4,3] are not equal.
        return verseNumbers == other.verseNumbers
    }

    override fun hashCode(): Int {
        var result = bookNumber.hashCode()
        result = 31 * result + chapterNumber.hashCode()
        result = 31 * result + verseNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        return "BibleCitation(bookNumber=$bookNumber, chapterNumber=$chapterNumber, verseNumbers=$verseNumbers)"
    }


}
