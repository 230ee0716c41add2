package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

/**
 * Holder carrying an Entry through out and inout parameters. value starts null.
 */
public final class EntryHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until set or read; _write hands it to EntryHelper.write as it is.
     */
    public Entry value;
    public EntryHolder()
    {
    }
    public EntryHolder(Entry _value)
    {
        this.value = _value;
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with a new Entry read from the stream.
        value = EntryHelper.read(_in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return EntryHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        EntryHelper.write(_out,value);
    }
}
