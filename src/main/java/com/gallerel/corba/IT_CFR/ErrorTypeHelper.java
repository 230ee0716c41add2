/*
 * Marshals ErrorType for CORBA. write sends the int code as an unsigned long, and read turns it
 * back into a constant through ErrorType.from_int. insert and extract wrap the same encoding in an
 * Any, labelled with an enum TypeCode that is built on first use and then cached.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ErrorTypeHelper {
    // member variables
    private static TypeCode _type;


    // actual helper methods

    public static ErrorType extract(Any any) {
        // Rejects an Any with a different TypeCode before any bytes are read.
        if (!any.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        InputStream inStream=any.create_input_stream();
        return read(inStream);
    }


    public static void insert(Any any, ErrorType value) {
        // The TypeCode is set before the value is written, so the Any describes the enum that
        // follows.
        any.type(type());
        OutputStream outStream=any.create_output_stream();
        write(outStream, value);
    }


    public static String id() {
        return "IDL:IT_CFR/ErrorType:1.0";
    }


    public static ErrorType read(InputStream inStream)
    {
        // An out-of-range code read from the stream becomes IT_ENUM_MAX, not an error.
        return ErrorType.from_int(inStream.read_ulong());
    }


    public static void write(OutputStream outStream,
                             ErrorType aValue) 
    {
        outStream.write_ulong(aValue.value());
    }


    public static TypeCode type() {
        // Built on the first call that finds _type null; later calls return the cached TypeCode.
        if (_type==null) {
            // The order must match the codes 0..5 in ErrorType, because an enum TypeCode
            // identifies members by position.
            String[] names = { 
                "INVALID_NAME", 
                "INVALID_CONFIG_OBJECT", 
                "NAME_ALREADY_BOUND", 
                "NAME_NOT_FOUND", 
                "NAMESPACE_NOT_EMPTY", 
                "NOT_NAMESPACE"
            };
            _type=_orb().create_enum_tc(id(), "ErrorType", names);
        }
        return _type;
    }


    public static ORB _orb() {
        // The no-argument ORB.init() returns the singleton ORB, which can serve as a TypeCode
        // factory.
        ORB _the_orb=ORB.init();
        return _the_orb;
    }

}
