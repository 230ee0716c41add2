/*
 * Converts CreateFailed to and from CORBA streams and Any values, and builds its exception
 * TypeCode once and caches it. write sends the repository id and then the reason string, and read
 * consumes them in that same order, so both must change together. insert and extract wrap these
 * for Any values, using type() to tag and check the contents.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage;

public class CreateFailedHelper {
    private static org.omg.CORBA.TypeCode _type;
    
    static public org.omg.CORBA.ORB _orb () {
        // ORB.init() with no arguments returns the singleton ORB, which serves here only as a
        // TypeCode factory.
        return org.omg.CORBA.ORB.init();
    }
    
    static public CreateFailed extract(final org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream is;
        
        // An Any holding any other type fails here with BAD_TYPECODE before its stream is touched.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        is = any.create_input_stream();
        return read(is);
    }
    
    static public String id() {
        return "IDL:iona.com/IT_ConfigRepositoryPDK/ConfigRepositoryPlugIn/CreateFailed:1.0";
    }
    
    static public void insert(final org.omg.CORBA.Any any, 
        final CreateFailed value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        write(os, value);
    }
    
    static public CreateFailed read(final org.omg.CORBA.portable.InputStream is) {
        CreateFailed value;
        
        // The id written first by write is read and dropped so that the stream sits at the reason
        // string.
        @SuppressWarnings("unused")
        final String ID = is.read_string();
        
        value = new CreateFailed();
        value.reason = is.read_string();
        return value;
    }
    
    static public org.omg.CORBA.TypeCode type() {
        // Built on the first call and kept in _type, so later calls return the same TypeCode.
        if (_type == null) {
            final org.omg.CORBA.StructMember _members[] 
                = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tmp;
            _tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember("reason", _tmp, null);
            _type = _orb().create_exception_tc(id(), "CreateFailed", _members);
        }
        return _type;
    }
    
    static public void write(final org.omg.CORBA.portable.OutputStream os, 
        final CreateFailed value) {
        os.write_string(id());
        os.write_string(value.reason);
    }
}
