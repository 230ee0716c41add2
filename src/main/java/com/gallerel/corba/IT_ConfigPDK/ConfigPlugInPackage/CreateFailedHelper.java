/*
 * Marshals the CreateFailed exception. write puts the repository id and then the reason string on
 * a stream, and read consumes them in that same order. insert and extract wrap the same pair
 * inside an Any tagged with a TypeCode that type() builds once.
 */
package com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CreateFailedHelper
{
    private static TypeCode _type = null;
    
    
    public static com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed extract(org.omg.CORBA.Any a)
    {
        // A TypeCode mismatch throws BAD_TYPECODE before any bytes are read from the Any.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    
    public static String id()
    {
        return "IDL:iona.com/IT_ConfigPDK/ConfigPlugIn/CreateFailed:1.0";
    }
    
    
    public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed s)
    {
        a.type(type());
        write(a.create_output_stream(), s);
    }
    
    
    public static com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed read(InputStream _in)
    {
        // skip the repository id written ahead of the members
        _in.read_string();
        com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed _s = new com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed();
        _s.reason = _in.read_string();
        return _s;
    }
    
    
    public static TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember("reason", _tcOf_members0, null);
            // The exception TypeCode has a single string member named reason, matching the one
            // string that read and write handle after the id.
            _type = _orb().create_exception_tc(id(), "CreateFailed", _members);
        }
        return _type;
    }
    
    
    public static void write(OutputStream _out, com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed s)
    {
        // The id must come first because read discards one string before taking the reason;
        // swapping or dropping it would misalign the fields.
        _out.write_string(id());
        _out.write_string(s.reason);
    }
    
    
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
