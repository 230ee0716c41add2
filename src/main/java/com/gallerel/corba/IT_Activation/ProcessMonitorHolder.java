/*
 * Lets a ProcessMonitor reference travel as an out or inout parameter, marshalled through
 * ProcessMonitorHelper.
 */
package com.gallerel.corba.IT_Activation;

public final class ProcessMonitorHolder implements org.omg.CORBA.portable.Streamable {
    public com.gallerel.corba.IT_Activation.ProcessMonitor value;
    public ProcessMonitorHolder() {
        // value stays null until a caller sets it or _read fills it.
        this(null);
    }
    public ProcessMonitorHolder(com.gallerel.corba.IT_Activation.ProcessMonitor v) {
        this.value = v;
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        com.gallerel.corba.IT_Activation.ProcessMonitorHelper.write(out, this.value);
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
        // The reference read here is narrowed, so value has the typed interface.
        this.value = com.gallerel.corba.IT_Activation.ProcessMonitorHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.gallerel.corba.IT_Activation.ProcessMonitorHelper.type();
    }
}
