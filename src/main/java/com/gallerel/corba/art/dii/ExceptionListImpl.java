/*
 * Keeps an ordered list of exception type codes. add accepts only a TypeCode whose kind is
 * tk_except and appends it to the end. item and remove accept indexes from 0 to count()-1 and
 * throw Bounds for any other index.
 */
package com.gallerel.corba.art.dii;

import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.Vector;

import org.omg.CORBA.CompletionStatus;

public class ExceptionListImpl extends org.omg.CORBA.ExceptionList 
{

    private Vector m_list = new Vector (0);

    public void add (org.omg.CORBA.TypeCode exception) 
    {
	// The kind is compared directly without unwinding aliases, so an alias of an exception type is
	// rejected with BAD_PARAM. A null argument fails on the kind() call.
	if (!exception.kind ().equals (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_except))) 
	    {
		throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.TYPECODE_DOES_NOT_REPRESENT_EXCEPTION_MSG, 
		1230242080, CompletionStatus.COMPLETED_NO);
	    }
	m_list.addElement (exception);
    }

    public int count () 
    {
	return m_list.size ();
    }

    public org.omg.CORBA.TypeCode item (int index)
	throws org.omg.CORBA.Bounds 
    {
	if (index >= 0 && index < m_list.size ()) 
	    {
		return (org.omg.CORBA.TypeCode)m_list.elementAt (index);
	    }
	throw new org.omg.CORBA.Bounds ();
    }

    public void remove (int index)
	throws org.omg.CORBA.Bounds 
    {
	if (index >= 0 && index < m_list.size ()) 
	    {
		// Later type codes shift down by one position, so their indexes each drop by one.
		m_list.removeElementAt (index);
	    }
	else 
	    {
		throw new org.omg.CORBA.Bounds ();
	    }
    }

    public String toString () 
    {
	return "ExceptionListImpl";
    }
}
