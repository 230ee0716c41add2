/*
 * Converts WorkQueuePolicy references to and from CORBA Any values and streams under one
 * repository id. type() builds an interface TypeCode from that id through the ORB on first use and
 * caches it in a static field. insert stamps an Any with that TypeCode before writing to it, and
 * extract compares the Any's TypeCode against it before reading. narrow converts a generic object
 * reference using only a Java type check.
 */
package com.gallerel.corba.IT_WorkQueue;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class WorkQueuePolicyHelper
{
    private static TypeCode _type ;
    public static ORB _orb ()
    {
        // ORB.init() with no arguments gives the singleton ORB, which is used here only as a
        // TypeCode factory.
        return ORB.init ();
    }
    public static WorkQueuePolicy extract (Any any)
    {
        if (!any.type ().equal (type ()))
        {
            throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        }
        return read (any.create_input_stream ());
    }
    public static String id ()
    {
        return "IDL:iona.com/IT_WorkQueue/WorkQueuePolicy:1.0";
    }
    public static void insert (Any any, WorkQueuePolicy workqueuepolicy)
    {
        any.type (type ());
        write (any.create_output_stream (), workqueuepolicy);
    }
    public static WorkQueuePolicy narrow (org.omg.CORBA.Object obj)
                                   throws BAD_PARAM
    {
        // A null reference narrows to null instead of failing, and any non-null object that does
        // not already implement WorkQueuePolicy gets BAD_PARAM, because the object is never asked
        // about its type.
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof WorkQueuePolicy)
        {
            return (WorkQueuePolicy)obj;
        }
        else
        {
            throw new BAD_PARAM ();
        }
    }
    public static WorkQueuePolicy read (InputStream is)
    {
        throw new MARSHAL ();
    }
    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(id(), "WorkQueuePolicy");
        }
        return _type;
    }
    public static void write (OutputStream os, WorkQueuePolicy workqueuepolicy)
    {
        throw new MARSHAL ();
    }
}
