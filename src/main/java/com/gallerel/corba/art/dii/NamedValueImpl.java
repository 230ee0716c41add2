package com.gallerel.corba.art.dii;

import org.omg.CORBA.Any;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;

/**
 * Implementation of the CORBA NamedValue class.
 */
public class NamedValueImpl extends NamedValue {

    /**
     * A null value is replaced by a fresh AnyImpl, so value() is never null for objects built with
     * this constructor.
     */
    public NamedValueImpl (String name,
			   Any value,
			   int flags,
			   ORB orb) {
	if (name != null)
	    m_name = name;
	else
	    m_name = null;
	
	m_flags = flags;

	// If value is null, then we will create our own Any.
	
        if (value != null) {
            m_value = value;
	} else
	    m_value = new AnyImpl(orb);
    }
    
    /**
     * The name and Any of the source are shared, not copied; a null source value leaves m_value
     * null.
     */
    public NamedValueImpl (NamedValue namedValue) {
	if (namedValue.name() != null)
	    m_name = namedValue.name();
	m_flags = namedValue.flags();
	if (namedValue.value() != null)
	    m_value = namedValue.value();
    }
    
    // ------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------

    public NamedValueImpl (ORB orb) {
	// Unnamed value holding an empty Any, with flags set to 1.
	m_value = new AnyImpl(orb);
	m_flags = 1;
    }
    
    /**
     * The clone shares its Any with this object, so writing into one value changes the other.
     */
    public Object clone () {
	return new NamedValueImpl(this);
    }
    
    /**
     * Equal when flags match and names and values are each both null or both equal.
     */
    public boolean equals (Object obj) {
	if (obj == null || !(obj instanceof NamedValue))
	    return false;
	NamedValue nv = (NamedValue)obj;

	// Compare for non-equality of name nulls
	if ((m_name == null && nv.name() != null) ||
	    (m_name != null && nv.name() == null))
	    return false;
	    
	// Compare for non-equality of value nulls
	if ((m_value == null && nv.value() != null) ||
	    (m_value != null && nv.value() == null))
	    return false;

	// Do the real comparison	
	if (m_flags == nv.flags()
	    && (m_name == null || m_name.equals(nv.name()))
	    && (m_value == null || m_value.equals(nv.value()))) {
	    return true;
	}
	
	return false;
    }
    
    public int flags () {
	return m_flags;
    }
    
    public String name () {
	return m_name;
    }

    protected void set_flags(int flags) {
        m_flags = flags;
    }
    
    protected void set_name(String name) {
	if (name != null) {
	    m_name = name;
	} else {
	    m_name = null;
	}
    }

    /**
     * Unlike the constructor, a null value is stored as is.
     */
    protected void set_value (Any value) {
	m_value = value;
    }
    
    public String toString () {
	return "NamedValueImpl";
    }
    
    public Any value () {
	return m_value;
    }

    // ------------------------------------------------------------------
    // Private Data Members
    // ------------------------------------------------------------------

    private String m_name;
    private Any m_value;
    private int m_flags;

}
