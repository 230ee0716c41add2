package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for: ActiveORBRegistry
 *
 */
public class ActiveORBRegistryHelper
{
    /**
     * Built lazily by type(); an unsynchronized first call may build it twice, which is harmless.
     */
    private static TypeCode _type = null;

    /**
     * ActiveORBRegistryHelper constructor
     */
    public ActiveORBRegistryHelper()
    { }

    public static ORB _orb()
    {
        // Returns the singleton ORB, used only to create TypeCodes.
        return ORB.init();
    } // _orb

    /**
     * Get the TypeCode for this object.
     * @return The TypeCode for this object.
     */
    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ActiveORBRegistry");
        return _type;
    } // type

    /**
     * Get the IR id for this object.
     * @return The IR id for this object.
     */
    public static String id()
    {
        return _id;
    } // id

    /**
     * Repository id checked by _is_a() in narrow; it must match the IDL id used by peers.
     */
    private final static String _id = "IDL:iona.com/IT_LocatorAdmin/ActiveORBRegistry:1.0";

    /**
     * Read ActiveORBRegistry from a marshalled stream.
     * @param istream The stream to read from.
     * @return The ActiveORBRegistry object.
     */
    public static ActiveORBRegistry read(InputStream istream)
    {
        // A nil reference yields null; a reference of another type raises BAD_PARAM.
        return narrow(istream.read_Object());
    } // read

    /**
     * Write ActiveORBRegistry to a marshalled stream.
     * @param ostream The stream to write to.
     * @param value The ActiveORBRegistry object.
     */
    public static void write(OutputStream ostream, ActiveORBRegistry value)
    {
        ostream.write_Object(value);
    } // write

    /**
     * Narrow CORBA::Object to ActiveORBRegistry
     * @param obj The CORBA Object.
     * @return ActiveORBRegistry object.
     */
    public static ActiveORBRegistry narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // Null maps to null so a nil registry reference reads back as null.
        if(obj == null)
            return null;
        if(obj instanceof ActiveORBRegistry)
            return (ActiveORBRegistry)obj;

        // May need a remote call to confirm the type when no local type information is available.
        if(obj._is_a(id())) {
            _ActiveORBRegistryStub stub = new _ActiveORBRegistryStub();
            // The new stub shares the original delegate, so calls reach the same remote registry.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        } else {
            throw new BAD_PARAM();
        }
    } // narrow

    /**
     * Insert ActiveORBRegistry into an any.
     * @param a_any The any.
     * @param value The ActiveORBRegistry value.
     */
    public static void insert(Any a_any, ActiveORBRegistry value)
    {
        // The type is set before writing so the Any's TypeCode describes what follows.
        a_any.type(type());
        write(a_any.create_output_stream(), value);
    } // insert

    /**
     * Extract ActiveORBRegistry from an any.
     * @param a_any The any.
     * @return The ActiveORBRegistry value.
     */
    public static ActiveORBRegistry extract(Any a_any)
    {
        // Exact TypeCode equality is required for extraction.
        if(!a_any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a_any.create_input_stream());
    } // extract

} // ActiveORBRegistryHelper
