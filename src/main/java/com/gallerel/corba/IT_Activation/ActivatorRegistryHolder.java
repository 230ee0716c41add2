/*
 * Carries an ActivatorRegistry reference as a Streamable, for use as an out or inout parameter. It
 * leaves reading, writing and its TypeCode to ActivatorRegistryHelper.
 */
package com.gallerel.corba.IT_Activation;

/**
 * A registry of the activators available on the hosts.
 */
public final class ActivatorRegistryHolder implements org.omg.CORBA.portable.Streamable {
    public ActivatorRegistry value;

    public ActivatorRegistryHolder() {
        super();
    }

    public ActivatorRegistryHolder(ActivatorRegistry value) {
        super();
        this.value = value;
    }

    /**
     * Replaces value with the narrowed reference read from the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream in) {
        this.value = ActivatorRegistryHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ActivatorRegistryHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ActivatorRegistryHelper.write(out, this.value);
    }

};
