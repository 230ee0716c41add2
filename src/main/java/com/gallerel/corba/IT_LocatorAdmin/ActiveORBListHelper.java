package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for: ActiveORBList
 *
 */
public class ActiveORBListHelper
{
    /**
     * Built lazily by type() from the element TypeCode; an unsynchronized first call may build it
     * twice.
     */
    private static TypeCode _type = null;

    /**
     * ActiveORBListHelper constructor
     */
    public ActiveORBListHelper()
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
        if(_type == null) {
            // Get the TypeCode for the elements.
            TypeCode elementType = ActiveORBHelper.type();
            // Create sequence TypeCode
            TypeCode sequenceType = _orb().create_sequence_tc(0, elementType);
            // Bound 0 makes the sequence unbounded; the alias wraps it so the list has its own
            // repository id, ActiveORBList.
            _type = _orb().create_alias_tc(id(), "ActiveORBList", sequenceType);
        }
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
     * Repository id of the alias, carried in its TypeCode.
     */
    private static final String _id = "IDL:iona.com/IT_LocatorAdmin/ActiveORBList:1.0";

    /**
     * Read ActiveORBList from a marshalled stream.
     * @param istream The stream to read from.
     * @return The ActiveORBList object.
     */
    public static ActiveORB[] read(InputStream istream)
    {
        // The count comes from the stream as an unsigned long read into an int, so it sets the
        // array size directly; 3 yields three element reads.
        int _len0 = istream.read_ulong();
        ActiveORB _value[] = new ActiveORB[_len0];
        for(int _o1 = 0;_o1 < _value.length; ++_o1)
            _value[_o1] = ActiveORBHelper.read(istream);
        // An empty sequence gives a zero-length array, never null.
        return _value;
    } // read

    /**
     * Write ActiveORBList to a marshalled stream.
     * @param ostream The stream to write to.
     * @param value The ActiveORBList object.
     */
    public static void write(OutputStream ostream, ActiveORB[] value)
    {
        // The length prefix must precede the elements, matching the order read() consumes them.
        ostream.write_ulong(value.length);
        for(int _i0 = 0;_i0 < value.length; ++_i0)
            ActiveORBHelper.write(ostream, value[_i0]);
    } // write

    /**
     * Insert ActiveORBList into an any.
     * @param a_any The any.
     * @param value The ActiveORBList value.
     */
    public static void insert(Any a_any, ActiveORB[] value)
    {
        a_any.type(type());
        write(a_any.create_output_stream(), value);
    } // insert

    /**
     * Extract ActiveORBList from an any.
     * @param a_any The any.
     * @return The ActiveORBList value.
     */
    public static ActiveORB[] extract(Any a_any)
    {
        // equivalent() ignores alias wrappers, so an Any typed as the bare sequence is also
        // accepted.
        if(!a_any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a_any.create_input_stream());
    } // extract

} // ActiveORBListHelper
