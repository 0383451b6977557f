/*
 * Keeps a growable array of primitive longs in which the first elementCount slots are the elements
 * and the rest is spare room. Single-element edits shift slots with System.arraycopy, and their
 * index checks go through X.check, which throws a RuntimeException. The bulk insert and remove
 * methods merge or filter against a sorted array in one pass, so the vector and vals must already
 * be sorted in the same order, for example by sortAscending or sortDescending. removeDuplicates
 * also needs sorted data. When the array grows, it grows to the larger of the need and twice its
 * length.
 */
package st.ata.util;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * A java.util.Vector of primitive longs, with sorted insertion and removal.
 */
public class LongVector implements Cloneable
{
    /**
     * Slots from elementCount on are spare, and no method reads them as elements.
     */
    private long[] elementData;
    private int elementCount;

    public LongVector(int initialCapacity)
    {
        // A capacity of 0 works: twice 0 is 0, so the first ensureCapacity grows the array to
        // exactly what is asked.
        elementData = new long[initialCapacity];
    }

    public int size()
    {
        return elementCount;
    }

    public boolean isEmpty()
    {
        return elementCount == 0;
    }

    public int capacity()
    {
        return elementData.length;
    }

    public void ensureCapacity(int minCapacity)
    {
        if (minCapacity > elementData.length)
        {
            // Doubling keeps repeated addElement amortized constant; e.g. capacity 4 asked for 5
            // grows to 8, but asked for 20 grows to 20.
            elementData = Arrays.copyOf(elementData,
                                        Math.max(minCapacity, 2 * elementData.length));
        }
    }

    /** Slots that this adds hold 0. */
    public void setSize(int newSize)
    {
        ensureCapacity(newSize);
        if (newSize > elementCount)
        {
            // Slots past elementCount may still hold values left by removals or removeAllElements,
            // so they are cleared and new slots read as 0; shrinking only lowers the count.
            Arrays.fill(elementData, elementCount, newSize, 0);
        }
        elementCount = newSize;
    }

    public void addElement(long v)
    {
        ensureCapacity(elementCount + 1);
        elementData[elementCount++] = v;
    }

    public void insertElementAt(long v, int index)
    {
        // index may equal elementCount, which appends.
        X.check(index <= elementCount, index + " > " + elementCount);
        ensureCapacity(elementCount + 1);
        // Moves the elementCount - index elements at index and after up one slot; e.g. 3 elements
        // and index 1 move slots 1..2 to 2..3.
        System.arraycopy(elementData, index, elementData, index + 1, elementCount - index);
        elementData[index] = v;
        ++elementCount;
    }

    public void setElementAt(long v, int index)
    {
        X.check(index < elementCount, index + " >= " + elementCount);
        elementData[index] = v;
    }

    public long elementAt(int index)
    {
        X.check(index < elementCount, index + " >= " + elementCount);
        return elementData[index];
    }

    public long firstElement()
    {
        // On an empty vector the check 0 < 0 fails and X.check throws.
        return elementAt(0);
    }

    public long lastElement()
    {
        return elementAt(elementCount - 1);
    }

    /** The index of the first v, or -1. */
    public int indexOf(long v)
    {
        for (int i = 0; i < elementCount; ++i)
        {
            if (elementData[i] == v)
            {
                return i;
            }
        }
        return -1;
    }

    /** The index of the last v, or -1. */
    public int lastIndexOf(long v)
    {
        for (int i = elementCount - 1; i >= 0; --i)
        {
            if (elementData[i] == v)
            {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(long v)
    {
        return indexOf(v) >= 0;
    }

    public void removeElementAt(int index)
    {
        X.check(index < elementCount, index + " >= " + elementCount);
        // Moves the elementCount - index - 1 elements after index down one slot; the old last slot
        // keeps a stale copy outside the count.
        System.arraycopy(elementData, index + 1, elementData, index, elementCount - index - 1);
        --elementCount;
    }

    /** Removes the first v; false when there is none. */
    public boolean removeElement(long v)
    {
        int i = indexOf(v);
        if (i < 0)
        {
            return false;
        }
        removeElementAt(i);
        return true;
    }

    public void removeAllElements()
    {
        // Only the count resets; the array keeps its capacity and old values.
        elementCount = 0;
    }

    public void copyInto(long[] a)
    {
        // a needs room for size() elements; spare slots are not copied.
        System.arraycopy(elementData, 0, a, 0, elementCount);
    }

    public LongEnumeration elements()
    {
        return new LongEnumeration()
        {
            private int next = 0;

            public boolean hasMoreElements()
            {
                // The enumeration reads the vector's fields on each call, so it sees elements
                // added or removed after it was made.
                return next < elementCount;
            }

            public long nextElement()
            {
                if (next >= elementCount)
                {
                    throw new NoSuchElementException();
                }
                return elementData[next++];
            }
        };
    }

    /** A LongVector with its own copy of the elements. */
    public Object clone()
        throws CloneNotSupportedException
    {
        LongVector v = (LongVector) super.clone();
        // super.clone would leave both vectors sharing one array, so edits to one would show in
        // the other.
        v.elementData = (long[]) elementData.clone();
        return v;
    }

    public void sortAscending()
    {
        Arrays.sort(elementData, 0, elementCount);
    }

    public void sortDescending()
    {
        sortAscending();
        // Reverses in place by swapping from both ends; e.g. [1, 2, 3] becomes [3, 2, 1].
        for (int i = 0, j = elementCount - 1; i < j; ++i, --j)
        {
            long t = elementData[i];
            elementData[i] = elementData[j];
            elementData[j] = t;
        }
    }

    /** Merges vals, sorted ascending, into this vector, sorted ascending; skips values already here. */
    public void insertElementsAscending(long[] vals)
    {
        insertElements(vals, 1);
    }

    /** Merges vals, sorted descending, into this vector, sorted descending; skips values already here. */
    public void insertElementsDescending(long[] vals)
    {
        insertElements(vals, -1);
    }

    /** Removes those of vals, sorted ascending, that are in this vector, sorted ascending. */
    public void removeElementsAscending(long[] vals)
    {
        removeElements(vals, 1);
    }

    /** Removes those of vals, sorted descending, that are in this vector, sorted descending. */
    public void removeElementsDescending(long[] vals)
    {
        removeElements(vals, -1);
    }

    /** On a sorted vector, keeps one of each run of equal values. */
    public void removeDuplicates()
    {
        int n = 0;
        for (int i = 0; i < elementCount; ++i)
        {
            // n counts the values kept; a value is kept when it differs from the last one kept;
            // e.g. [1, 1, 2, 2, 2, 3] keeps [1, 2, 3] with n 3.
            if (n == 0 || elementData[i] != elementData[n - 1])
            {
                elementData[n++] = elementData[i];
            }
        }
        elementCount = n;
    }

    /** order is 1 for ascending, -1 for descending. */
    private void insertElements(long[] vals, int order)
    {
        // The array keeps at least its old capacity; values skipped as equal leave unused room at
        // the end.
        long[] merged = new long[Math.max(elementData.length, elementCount + vals.length)];
        int i = 0;
        int j = 0;
        int n = 0;
        while (i < elementCount && j < vals.length)
        {
            // order flips the comparison, so one merge serves both sort orders; c > 0 means
            // vals[j] comes first.
            int c = order * Long.compare(elementData[i], vals[j]);
            if (c > 0)
            {
                merged[n++] = vals[j++];
            }
            else
            {
                // On equal values only this vector's copy is kept; e.g. [1, 3] ascending merged
                // with [2, 3, 4] gives [1, 2, 3, 4].
                if (c == 0)
                {
                    ++j;
                }
                merged[n++] = elementData[i++];
            }
        }
        while (i < elementCount)
        {
            merged[n++] = elementData[i++];
        }
        while (j < vals.length)
        {
            merged[n++] = vals[j++];
        }
        elementData = merged;
        elementCount = n;
    }

    private void removeElements(long[] vals, int order)
    {
        int j = 0;
        int n = 0;
        for (int i = 0; i < elementCount; ++i)
        {
            // Skips the vals that sort before the current element; j never goes back, so the whole
            // pass is linear.
            while (j < vals.length && order * Long.compare(vals[j], elementData[i]) < 0)
            {
                ++j;
            }
            // j stays put on a match, so every copy of a value goes; e.g. [1, 2, 2, 3] minus [2]
            // gives [1, 3].
            if (j == vals.length || vals[j] != elementData[i])
            {
                elementData[n++] = elementData[i];
            }
        }
        elementCount = n;
    }
}
