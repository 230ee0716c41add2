/*
 * Keeps NamedValue entries in order in a growable array, with the used length held in a separate
 * synchronized counter so slots past count() are ignored. The three add methods build a
 * NamedValueImpl with the stored ORB and append it through addElement, which allocates or grows
 * the array when needed. item and remove check indexes against count().
 */
package com.gallerel.corba.art.dii;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

import org.omg.CORBA.Any;
import org.omg.CORBA.Bounds;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;

/**
 * Implementation of the CORBA NVList class.
 */
public class NVListImpl extends NVList {

    /**
     * Preallocates exactly size slots; no ORB is stored, so entries added later are built with a
     * null ORB.
     */
    public NVListImpl (int size) {
	m_list = new NamedValue[size];
	m_count = new SynchronizedInt(0);
    }

    /**
     * Leaves the array unallocated; addElement creates it on the first add.
     */
    public NVListImpl (ORB orb) {
	m_orb = orb;
	m_count = new SynchronizedInt(0);
    }

    // Public methods
    
    public NamedValue add (int flags) {
	NamedValueImpl nvi = new NamedValueImpl(null, null, flags, m_orb);
	addElement(nvi);
	return nvi;
    }

    public NamedValue add_item (String item_name, int flags) {
	NamedValueImpl nvi = new NamedValueImpl(item_name, null, flags, m_orb);
	addElement(nvi);
	return nvi;
    }

    public NamedValue add_value (String item_name, Any val, int flags) {
	NamedValueImpl nvi = new NamedValueImpl(item_name, val, flags, m_orb);
	addElement(nvi);
	return nvi;
    }

    public Object clone () {
	NVListImpl l;
	try {
	    l = (NVListImpl)super.clone();
	} catch (CloneNotSupportedException e) {
	    // should not happen
	    throw new InternalError();
	}
	if (m_list != null) {
	    NamedValue[] nv = new NamedValue[m_list.length];
	    System.arraycopy(m_list, 0, nv, 0, count());
	    l.set_list(nv);
	}
	return l;
    }

    public int count () {
	return m_count.get();
    }

    public boolean equals (Object obj) {
	if (obj == null || !(obj instanceof NVList))
	    return false;
	NVList other = (NVList)obj;
	// Two empty lists are equal without looking at either array.
	if (other.count() == 0 && count() == 0)
	    return true;
	if (other.count() != count())
	    return false;

	// Compares entry by entry in order, so the same items in a different order make the lists
	// unequal.
	for (int i=0; i < count(); i++) {
	    try {
		if (!other.item(i).equals(item(i)))
		    return false;
	    } catch (org.omg.CORBA.Bounds e) {
		// Should never happen
	    }
	}

	return true;
    }

    public NamedValue item (int index) throws Bounds {
	if (index < 0 || index >= count()) {
	    throw new Bounds();
	}
	return m_list[index];
    }

    public void remove (int index) throws Bounds {
	if (index < 0 || index >= count()) {
	    throw new Bounds();
	}
	// Shifts each later entry down one slot, then lowers the count; the old last slot is not
	// cleared but lies beyond count(), so item never returns it.
	for (int i=index + 1; i<count(); i++) {
	    m_list[i-1] = m_list[i];
	}
	m_count.decrement();
    }

    /**
     * Adopts the given array itself and treats every slot as used, so count() becomes list.length.
     */
    public void set_list (NamedValue[] list) {
	m_list = list;
	m_count.set(list.length);
    }

    public String toString () {
	return "NVListImpl";
    }

    // Private methods
    
    private void addElement (NamedValue nv) {
	// Grows by DEFAULT_LIST_SIZE slots whenever full: a full array of 10 becomes 20, then 30.
	if (m_list == null) {
	    // Lazy allocate
	    m_list = new NamedValue[DEFAULT_LIST_SIZE];
	} else if (count() >= m_list.length) {
	    NamedValue[] grown = new NamedValue[m_list.length + DEFAULT_LIST_SIZE];
	    System.arraycopy(m_list, 0, grown, 0, m_list.length);
	    m_list = grown;
	}
	// The entry goes at index count() before the count is raised, so the count stays the index of
	// the next free slot.
	m_list[count()] = nv;
	m_count.increment();
    }
    
    // Private data members

    private static final int DEFAULT_LIST_SIZE = 10;
    
    private NamedValue[] m_list;
    private SynchronizedInt m_count;
    private ORB m_orb;
}
