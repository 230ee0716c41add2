/*
 * Streamable wrapper that lets a ProcessRegistry reference be passed as a CORBA out or inout
 * parameter. Reading, writing and the TypeCode are all delegated to ProcessRegistryHelper.
 */
package com.gallerel.corba.IT_IMRAdmin;

public final class ProcessRegistryHolder 
    implements org.omg.CORBA.portable.Streamable {


    public ProcessRegistry value;

    /**
     * a default Holder for type ProcessRegistry
     */
    public ProcessRegistryHolder() {
    }

    /**
     * Holder with an initial value.
     */
    public ProcessRegistryHolder(ProcessRegistry initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream is) {
        // read narrows the incoming reference, so a null reference gives a null value.
        value = ProcessRegistryHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ProcessRegistryHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
        ProcessRegistryHelper.write(os, value);
    }

}
