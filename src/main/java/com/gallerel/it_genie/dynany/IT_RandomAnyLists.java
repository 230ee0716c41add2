package com.gallerel.it_genie.dynany;

import org.omg.CORBA.TypeCode;

// This class is used to hold test data used by IT_RandomAny.
class IT_RandomAnyLists 
{
    /**
     * All lists start empty, never null, so callers only need to check the length.
     */
    public IT_RandomAnyLists()
    {
    }

    // Storage
    public String[] m_strings = new String[0];
    public String[] m_wstrings = new String[0];
    public TypeCode[] m_typecodes = new TypeCode[0];
    public org.omg.CORBA.Object[] m_objects = new org.omg.CORBA.Object[0];
}
