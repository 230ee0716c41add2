/*
 * Carries a Process reference as an out or inout parameter and streams it through ProcessHelper.
 */
package com.gallerel.corba.IT_Activation;

public final class ProcessHolder implements org.omg.CORBA.portable.Streamable {
    public com.gallerel.corba.IT_Activation.Process value;
    public ProcessHolder() {
        // The default holder starts with a null reference.
        this(null);
    }
    public ProcessHolder(com.gallerel.corba.IT_Activation.Process v) {
        this.value = v;
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        com.gallerel.corba.IT_Activation.ProcessHelper.write(out, this.value);
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces value with the narrowed reference read from the stream.
        this.value = com.gallerel.corba.IT_Activation.ProcessHelper.read(in);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.gallerel.corba.IT_Activation.ProcessHelper.type();
    }
}
