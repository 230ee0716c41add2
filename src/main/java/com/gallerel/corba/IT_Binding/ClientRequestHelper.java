/*
 * Supplies the repository id, a cached interface TypeCode, Any insertion and extraction, and local
 * narrowing for ClientRequest. extract checks the TypeCode before reading. read and write always
 * throw MARSHAL, so insert and extract end with that exception whenever they get that far.
 */
package com.gallerel.corba.IT_Binding;

public class ClientRequestHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/ClientRequest:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static ClientRequest extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return ClientRequestHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, ClientRequest that) {
	a.type(type());
	ClientRequestHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// Created lazily from the ORB's create_interface_tc and cached for all later calls.
	if(_type == null) _type = _orb().create_interface_tc(id(), "ClientRequest");
	return _type;
    }

    /**
     * Narrowing only checks the Java type: null stays null, a ClientRequest is cast, and any other
     * object raises BAD_PARAM.
     */
    public static ClientRequest narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if(obj == null)
            return null;
	if(obj instanceof ClientRequest)
            return (ClientRequest) obj;
	else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static ClientRequest read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, ClientRequest that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
