/*
 * Streamable wrapper that lets an Entry array travel as an out or inout parameter, with all
 * marshalling done by EntryListHelper.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

public final class EntryListHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned; _write passes it to write, which reads its length.
     */
    public Entry[] value;
    public EntryListHolder()
    {
    }
    public EntryListHolder(Entry[] _value)
    {
        this.value = _value;
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        value = EntryListHelper.read(_in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return EntryListHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        EntryListHelper.write(_out,value);
    }
}
