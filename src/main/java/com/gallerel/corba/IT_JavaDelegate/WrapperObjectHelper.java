/*
 * Static support for the WrapperObject native type: type() creates a native TypeCode once from
 * id() and caches it, and insert and extract tag and check Any values against it. Native IDL types
 * have no defined wire form, and read and write here throw MARSHAL for every input.
 */
package com.gallerel.corba.IT_JavaDelegate;

public class WrapperObjectHelper
{
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
/**
 * Null until the first type() call, then reused.
 */
private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, Object obj) {
        any.type(type());
        write(any.create_output_stream(), obj);
    }
    
    public static Object extract(org.omg.CORBA.Any any) {
        // A non-matching TypeCode fails with BAD_TYPECODE.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_native_tc(com.gallerel.corba.IT_JavaDelegate.WrapperObjectHelper.id(), "WrapperObject");
        }
        return _type;
    }
    
    
    public static String id() {
        return "IDL:iona.com/IT_JavaDelegate/WrapperObject:1.0";
    }
    
    
public static Object read(org.omg.CORBA.portable.InputStream istream) {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, Object value) {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    
}
