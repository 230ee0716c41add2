/*
 * Carries a ProcessObserver reference through CORBA out and inout parameters, with
 * ProcessObserverHelper doing the marshalling and supplying the TypeCode.
 */
package com.gallerel.corba.IT_IMRAdmin;

public final class ProcessObserverHolder implements org.omg.CORBA.portable.Streamable {


    public ProcessObserver value;

    /**
     * a default Holder for type ProcessObserver
     */
    public ProcessObserverHolder() {
    }

    /**
     * Holder with an initial value.
     */
    public ProcessObserverHolder(ProcessObserver initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream is) {
      // The reference is narrowed by the helper, so a null reference leaves value null.
      value = ProcessObserverHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ProcessObserverHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
      ProcessObserverHelper.write(os, value);
    }

}
