package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for: ActiveProcessList
 *
 */
public class ActiveProcessListHelper
{
    /**
     * Built lazily by type() from ActiveProcessHelper's TypeCode; an unsynchronized first call may
     * build it twice.
     */
    private static TypeCode _type = null;

    /**
     * ActiveProcessListHelper constructor
     */
    public ActiveProcessListHelper()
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
            TypeCode elementType = ActiveProcessHelper.type();
            // Create sequence TypeCode
            TypeCode sequenceType = _orb().create_sequence_tc(0, elementType);
            // Bound 0 makes the sequence unbounded; the alias gives it the ActiveProcessList
            // repository id.
            _type = _orb().create_alias_tc(id(), "ActiveProcessList", sequenceType);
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
    private static final String _id = "IDL:iona.com/IT_LocatorAdmin/ActiveProcessList:1.0";

    /**
     * Read ActiveProcessList from a marshalled stream.
     * @param istream The stream to read from.
     * @return The ActiveProcessList object.
     */
    public static ActiveProcess[] read(InputStream istream)
    {
        // The unsigned length read into an int sets the array size; 2 yields two element reads, 0
        // yields an empty array.
        int _len0 = istream.read_ulong();
        ActiveProcess _value[] = new ActiveProcess[_len0];
        for(int _o1 = 0;_o1 < _value.length; ++_o1)
            _value[_o1] = ActiveProcessHelper.read(istream);
        // The result is never null; elements may be null where nil references were read.
        return _value;
    } // read

    /**
     * Write ActiveProcessList to a marshalled stream.
     * @param ostream The stream to write to.
     * @param value The ActiveProcessList object.
     */
    public static void write(OutputStream ostream, ActiveProcess[] value)
    {
        // The length prefix comes first, matching the order read() consumes.
        ostream.write_ulong(value.length);
        for(int _i0 = 0;_i0 < value.length; ++_i0)
            ActiveProcessHelper.write(ostream, value[_i0]);
    } // write

    /**
     * Insert ActiveProcessList into an any.
     * @param a_any The any.
     * @param value The ActiveProcessList value.
     */
    public static void insert(Any a_any, ActiveProcess[] value)
    {
        a_any.type(type());
        write(a_any.create_output_stream(), value);
    } // insert

    /**
     * Extract ActiveProcessList from an any.
     * @param a_any The any.
     * @return The ActiveProcessList value.
     */
    public static ActiveProcess[] extract(Any a_any)
    {
        // equivalent() ignores aliases, so a bare sequence TypeCode is accepted too.
        if(!a_any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a_any.create_input_stream());
    } // extract

} // ActiveProcessListHelper
