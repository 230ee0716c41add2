package com.gallerel.corba.IT_Activation;

/**
 * The Activator interface can be used to create processes on a specified host machine.
 */
public final class ActivatorHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * May be null; writing a null value sends a nil reference.
     */
    public Activator value;

    public ActivatorHolder() {
        super();
    }

    public ActivatorHolder(Activator value) {
        super();
        this.value = value;
    }

    /**
     * Reads an object reference and narrows it, so a reference of the wrong type throws BAD_PARAM
     * here.
     */
    public void _read(org.omg.CORBA.portable.InputStream in) {
        this.value = ActivatorHelper.read(in);
    }

    /**
     * Shares the TypeCode cached by ActivatorHelper.
     */
    public org.omg.CORBA.TypeCode _type() {
        return ActivatorHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ActivatorHelper.write(out, this.value);
    }

};
