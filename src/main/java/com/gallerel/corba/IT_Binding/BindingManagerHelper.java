/*
 * Supplies the repository id, a cached interface TypeCode, Any insertion and extraction, and local
 * narrowing for BindingManager. extract first compares the Any's TypeCode with type(), then hands
 * off to read; insert sets the TypeCode, then hands off to write. read and write always throw
 * MARSHAL, so a BindingManager value is never carried inside an Any's contents or a stream.
 */
package com.gallerel.corba.IT_Binding;

public class BindingManagerHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/BindingManager:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static BindingManager extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return BindingManagerHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, BindingManager that) {
	a.type(type());
	BindingManagerHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// The TypeCode is built on first use from the ORB returned by ORB.init() and reused from _type
	// afterwards.
	if(_type == null) _type = _orb().create_interface_tc(id(), "BindingManager");
	return _type;
    }

    /**
     * Narrowing is a plain Java type test: null returns null, a BindingManager instance is cast,
     * and any other object raises BAD_PARAM.
     */
    public static BindingManager narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if(obj == null)
            return null;
	if(obj instanceof BindingManager)
            return (BindingManager) obj;
	else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static BindingManager read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, BindingManager that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
