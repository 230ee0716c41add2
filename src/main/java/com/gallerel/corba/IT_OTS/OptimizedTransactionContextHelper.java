/*
 * Converts OptimizedTransactionContext values to and from portable streams and Any values. read
 * and write move c and then t through the CosTransactions Control and Terminator helpers. type()
 * describes the same two members in that order as a struct TypeCode, built once from id() with the
 * singleton ORB and cached. extract checks that TypeCode and insert sets it before each calls read
 * or write.
 */
package com.gallerel.corba.IT_OTS;

public class OptimizedTransactionContextHelper {
    private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

    public static OptimizedTransactionContext extract(org.omg.CORBA.Any any) {
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
		"Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() {
	return("IDL:iona.com/IT_OTS/OptimizedTransactionContext:1.0");
    }

    public static void insert(org.omg.CORBA.Any any, OptimizedTransactionContext val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static OptimizedTransactionContext read(org.omg.CORBA.portable.InputStream in) {
        OptimizedTransactionContext tmp = new OptimizedTransactionContext();
        // c is read before t. write and the member array in type() keep the same order, and
        // changing one without the others misaligns the encoding.
        tmp.c = org.omg.CosTransactions.ControlHelper.read(in);
        tmp.t = org.omg.CosTransactions.TerminatorHelper.read(in);
        return tmp;
    }

    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
	    // members[0] must describe c and members[1] must describe t, matching the order in which
	    // read and write stream them.
	    org.omg.CORBA.StructMember [] members = new org.omg.CORBA.StructMember[2];
	    org.omg.CORBA.TypeCode tmp = null;
		tmp =  org.omg.CosTransactions.ControlHelper.type();
		members[0] = new org.omg.CORBA.StructMember("c", tmp, null);
		tmp =  org.omg.CosTransactions.TerminatorHelper.type();
		members[1] = new org.omg.CORBA.StructMember("t", tmp, null);
            _type = _orb().create_struct_tc(id(),"OptimizedTransactionContext",members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, OptimizedTransactionContext val) {
        // val must be non-null, or this line throws NullPointerException. Null fields are handed
        // to the Control and Terminator helpers as they are.
        org.omg.CosTransactions.ControlHelper.write(out, val.c);
        org.omg.CosTransactions.TerminatorHelper.write(out, val.t);
    }
}
