/*
 * Exercises LongVector, a growable vector of long values, through one scripted sequence in main.
 * Each step works on the contents left by the step before, so steps cannot be reordered or dropped
 * without changing the expected arrays. X.check asserts single conditions, and check compares the
 * whole vector against an expected array. A dot is printed after each passing group to show
 * progress. The sequence covers capacity, resizing, element access, enumeration, positional
 * insertion, sorting, sorted bulk insert and remove in both directions, cloning and duplicate
 * removal.
 */
package st.ata.util;

public class TestLongVector 
{
    public static void main(String[] args)
        throws CloneNotSupportedException
    {
        System.out.print("TestLongVector");
        
        // Capacity 2 matches the two elements added before copyInto, so la is filled exactly by
        // those two values.
        LongVector vec = new LongVector(2);
        X.check(vec.isEmpty());
        System.out.print('.');
        
        X.check(vec.capacity() >= 2);
        vec.addElement(100L);
        X.check(! vec.isEmpty());
        System.out.print('.');
 
        vec.addElement(200L);
        long[] la = new long[2];
        vec.copyInto(la);
        X.check(la[0] == 100);
        X.check(la[1] == 200);
        System.out.print('.');
 
        vec.ensureCapacity(10);
        X.check(vec.capacity() >= 10);
        System.out.print('.');
  
        // Shrinking to 1 and then growing back to 2 is expected not to bring back the dropped 200:
        // the regrown slot must read as 0.
        vec.setSize(1);
        X.check(vec.size() == 1);
        System.out.print('.');
        
        vec.setSize(2);
        X.check(vec.size() == 2);
        X.check(vec.elementAt(0) == 100);
        X.check(vec.elementAt(1) == 0);
        System.out.print('.');

        // Puts 200 back at index 1 so that the enumeration can be compared with la, which still
        // holds {100, 200} from copyInto.
        vec.setElementAt(200, 1);
        int i = 0;
        LongEnumeration e = vec.elements();
        while (e.hasMoreElements())
        {
            long l = e.nextElement();
            X.check (l == la[i], l + " v " + la[i] + " at " + i);
            ++i;
        }
        System.out.print('.');
        
        X.check(vec.contains(100));
        X.check(vec.contains(200));
        X.check(! vec.contains(0));
        X.check(! vec.contains(1000));
        System.out.print('.');
        
        // Each insert at index 1 pushes the earlier inserts to the right, so after 300, 400 and
        // 500 the order is 100, 500, 400, 300, 200.
        vec.insertElementAt(300, 1);
        vec.insertElementAt(400, 1);
        vec.insertElementAt(500, 1);
        X.check (vec.firstElement() == 100);
        System.out.print('.');
        X.check (vec.lastElement() == 200);
        System.out.print('.');
        X.check (vec.indexOf(500) == 1);
        System.out.print('.');
        X.check (vec.lastIndexOf(500) == 1);
        System.out.print('.');
        check(vec, new long[] {100, 500, 400, 300, 200});
               
        // The Ascending bulk operations below are only called while the vector is sorted in
        // ascending order, and sortAscending sets up that order.
        vec.sortAscending();
        check(vec, new long[] {100, 200, 300, 400, 500});

        long[] vals = new long[] {100, 200, 300, 400, 500};
        vec.removeElementsAscending(vals);
        check(vec, new long[]{});
        
        vals = new long[] {100, 200, 300, 400, 500};
        vec.insertElementsAscending(vals);
        check(vec, new long[]{100, 200, 300, 400, 500});
        
        vals = new long[] {100};
        vec.removeElementsAscending(vals);
        check(vec, new long[]{200, 300, 400, 500});
        
        vec.removeElementsAscending(new long[]{200, 300});
        check(vec, new long[]{400, 500});
        
        vec.removeElementsAscending(new long[]{400, 500});
        check(vec, new long[]{});
        
        // Removing values that are absent from an empty vector must leave it empty without
        // failing.
        vec.removeElementsAscending(new long[]{400, 500});
        check(vec, new long[]{});
        
        vec.insertElementsAscending(new long[]{500});
        check(vec, new long[]{500});
        
        // 500 is already present, so only 200 is added, giving 200, 500 with no repeat.
        vec.insertElementsAscending(new long[]{200, 500});
        check(vec, new long[]{200, 500});
                
        vec.insertElementsAscending(new long[]{300, 400});
        check(vec, new long[]{200, 300, 400, 500});
        
        vec.insertElementsAscending(new long[]{100});
        check(vec, new long[]{100, 200, 300, 400, 500});
        
        // 340 is expected to land between 300 and 400, and 600 goes after the current last
        // element.
        vec.insertElementsAscending(new long[]{340, 600});
        check(vec, new long[]{100, 200, 300, 340, 400, 500, 600});

        vec.removeElementsAscending(new long[]{340, 500, 600});
        check(vec, new long[]{100, 200, 300, 400});

        vec.insertElementsAscending(new long[]{500});
        check(vec, new long[]{100, 200, 300, 400, 500});
        
        vec.removeElementsAscending(new long[]{200});
        check(vec, new long[]{100, 300, 400, 500});
        
        vec.insertElementsAscending(new long[]{200});
        check(vec, new long[]{100, 200, 300, 400, 500});
        
        vec.insertElementsAscending(new long[]{100, 200, 300, 400, 500});
        // the test above verifies that duplicate insertions are not allowed.
        
        vec.sortDescending();
        check(vec, new long[]{500, 400, 300, 200, 100});
        
        // After sortDescending the Descending variants mirror the ascending merges: 450, 350 and
        // 250 are interleaved, and the 300 that is already present is not repeated.
        vec.insertElementsDescending(new long[]{450, 350, 300, 250});
        check(vec, new long[]{500, 450, 400, 350, 300, 250, 200, 100});
        
        vec.removeElementsDescending(new long[]{450, 350, 250});
        check(vec, new long[]{500, 400, 300, 200, 100});
                
        // removeElementAt removes by position (index 2 holds 300 here), whereas removeElement
        // below removes by value.
        vec.removeElementAt(2);
        check(vec, new long[]{500, 400, 200, 100});
        
        vec.removeElement(400);
        check(vec, new long[]{500, 200, 100});
        
        // The clone is checked straight away, before vec is emptied on the next line.
        check((LongVector) vec.clone(), new long[]{500, 200, 100});
        
        vec.removeAllElements();
        check(vec, new long[]{});
                   
        // Now test removing duplicates.
        vec.removeDuplicates();
        check(vec, new long[]{});
        
        // Distinct values must pass through removeDuplicates unchanged.
        vec.addElement(100);
        vec.addElement(200);
        vec.removeDuplicates();
        check(vec, new long[]{100, 200});

        // A run of four extra adjacent 200s must collapse to a single 200.
        vec.addElement(200);
        vec.addElement(200);
        vec.addElement(200);
        vec.addElement(200);
        vec.addElement(300);
        vec.removeDuplicates();
        check(vec, new long[]{100, 200, 300});
       
        vec.addElement(300);
        vec.removeDuplicates();
        check(vec, new long[]{100, 200, 300});
        
        // The 100 inserted at the front sits next to the existing 100, so removing the duplicate
        // leaves 100, 200, 300.
        vec.insertElementAt(100, 0);
        vec.removeDuplicates();
        check(vec, new long[]{100, 200, 300});
              
        System.out.println();
    }
    
    /**
     * Sizes are compared first, so a vector that is too short fails before elementAt is called
     * past its end.
     */
    private static void check(LongVector v, long[] a)
    {
        X.check(a.length == v.size());
        for (int i = 0; i < a.length; ++i)
        {
            X.check(v.elementAt(i) == a[i]);
        }
        System.out.print('.');
    }
}
