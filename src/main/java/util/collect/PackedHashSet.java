/*
 * Both uses share four int fields whose meaning depends on the mode. As a set, add requires an
 * Object array whose length is a power of two with mask one less than it, and uses linear probing:
 * it scrambles the hash, scans forward from the home slot, ignores an entry already equal, and
 * doubles the table once size reaches threshold. shiftEntries is the removal counterpart that
 * keeps probe chains unbroken. As a bit reader, bits are taken least significant first within each
 * byte, and every move passes a bounds check to ViewBindings.checkState.
 */
package util.collect;

import bindings.ViewBindings;
import requests.AdRequest2;

/**
 * The same fields serve either an open-addressing hash set (table, size, threshold, mask)
 * or a bit reader over a byte array (table as the bytes, size as the byte position,
 * threshold as the bit offset, mask as the byte limit).
 */
public final class PackedHashSet
{
    public Object table;
    public int size;
    public int threshold;
    public int mask;
    
    public void add(final AdRequest2 obj) {
        final Object[] table = (Object[])this.table;
        final int mask = this.mask;
        final int hash = obj.hashCode() * -1640531527;
        // The high half of the multiplied hash is folded in, so the mask of low bits still depends
        // on all of them.
        int pos = (hash ^ hash >>> 16) & mask;
        Object current = table[pos];
        if (current != null) {
            if (current.equals(obj)) {
                return;
            }
            while (true) {
                pos = (pos + 1) & mask;
                current = table[pos];
                if (current == null) {
                    break;
                }
                if (current.equals(obj)) {
                    return;
                }
            }
        }
        table[pos] = obj;
        int size = this.size + 1;
        this.size = size;
        // With 16 slots and threshold 12, the twelfth entry doubles the table to 32 slots, mask
        // 31, threshold 24.
        if (size >= this.threshold) {
            final Object[] oldTable = (Object[])this.table;
            int index = oldTable.length;
            final int newLength = index << 1;
            final int newMask = newLength - 1;
            final Object[] newTable = new Object[newLength];
            // The old table is walked from its end, skipping empty slots, until all size entries
            // are reinserted into the new table.
            while (size-- != 0) {
                Object entry;
                do {
                    entry = oldTable[--index];
                } while (entry == null);
                final int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ entryHash >>> 16) & newMask;
                while (newTable[slot] != null) {
                    slot = (slot + 1) & newMask;
                }
                newTable[slot] = oldTable[index];
            }
            this.mask = newMask;
            this.threshold = (int)(newLength * 0.75f);
            this.table = newTable;
        }
    }
    
    // Clears the slot at pos and moves following entries of the probe chain back into it.
    public void shiftEntries(final Object[] array, int pos, final int mask) {
        --this.size;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= mask;
                final Object entry = array[next];
                if (entry == null) {
                    array[pos] = null;
                    return;
                }
                final int hash = entry.hashCode() * -1640531527;
                final int home = (hash ^ hash >>> 16) & mask;
                // The entry at next moves back to pos unless its home slot lies cyclically in
                // (pos, next], where moving it would put it before its home and make it
                // unreachable.
                if (pos <= next ? pos >= home || home > next : pos >= home && home > next) {
                    array[pos] = entry;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }
    
    public int readBits(final int numBits) {
        final int bytePos = this.size;
        int bitsRead = Math.min(numBits, 8 - this.threshold);
        int index = bytePos + 1;
        final byte[] data = (byte[])this.table;
        // Takes up to the bits left in the current byte, e.g. offset 5 and numBits 6 gives three
        // bits from the top of this byte.
        int value = (data[bytePos] & 0xFF) >> this.threshold & 255 >> 8 - bitsRead;
        // Later bytes are shifted above the bits already read; in the example one more byte lands
        // at bit 3.
        while (bitsRead < numBits) {
            value |= (data[index] & 0xFF) << bitsRead;
            bitsRead += 8;
            index++;
        }
        this.skipBits(numBits);
        // Keeps only the low numBits bits; for numBits 32 the shift is zero and all bits are kept.
        return value & -1 >>> 32 - numBits;
    }
    
    public boolean readBit() {
        final boolean b = ((((byte[])this.table)[this.size] & 0xFF) >> this.threshold & 0x1) == 0x1;
        this.skipBits(1);
        return b;
    }
    
    public void skipBits(final int numBits) {
        final int bytes = numBits / 8;
        this.size += bytes;
        // Bits beyond a whole byte carry into the next one, e.g. offset 5 plus 6 bits gives one
        // byte further and offset 3.
        this.threshold += numBits - bytes * 8;
        if (this.threshold > 7) {
            ++this.size;
            this.threshold -= 8;
        }
        final int bytePos = this.size;
        boolean valid = true;
        if (bytePos >= 0) {
            // The position is valid when below the limit, or exactly at it with offset 0, meaning
            // every byte has been read.
            if (bytePos >= this.mask && (bytePos != this.mask || this.threshold != 0)) {
                valid = false;
            }
        }
        else {
            valid = false;
        }
        ViewBindings.checkState(valid);
    }
}
