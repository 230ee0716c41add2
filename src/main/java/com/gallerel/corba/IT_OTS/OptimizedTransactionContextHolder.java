/*
 * Streamable holder for one OptimizedTransactionContext. _read replaces value with a new struct
 * decoded by the helper. _write encodes the current value, so value must be set first. _type
 * returns the helper's cached struct TypeCode.
 */
package com.gallerel.corba.IT_OTS;

/**
 * Holder class for OptimizedTransactionContext
 */

public final class OptimizedTransactionContextHolder
	implements org.omg.CORBA.portable.Streamable {

    public OptimizedTransactionContext value;

    public OptimizedTransactionContextHolder() {
    }

    public OptimizedTransactionContextHolder(OptimizedTransactionContext val) {
        value = val;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = OptimizedTransactionContextHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return OptimizedTransactionContextHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        OptimizedTransactionContextHelper.write(out, value);
    }
}
