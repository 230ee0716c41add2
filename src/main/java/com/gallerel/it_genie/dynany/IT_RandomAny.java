package com.gallerel.it_genie.dynany;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryHelper;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynEnum;
import org.omg.DynamicAny.DynEnumHelper;
import org.omg.DynamicAny.DynSequence;
import org.omg.DynamicAny.DynSequenceHelper;
import org.omg.DynamicAny.DynUnion;
import org.omg.DynamicAny.DynUnionHelper;

public class IT_RandomAny 
{
    public IT_RandomAny(ORB orb, 
                        int max_depth, 
                        int sequence_max, 
                        int recursive_sequence_max, 
                        int rand_seed)
    {
        m_seed = rand_seed;
        m_max_depth = max_depth;
        m_sequence_max = sequence_max;
        m_recursive_sequence_max = recursive_sequence_max;
        
        try
        {
            org.omg.CORBA.Object obj =
                orb.resolve_initial_references("DynAnyFactory");
            m_factory = DynAnyFactoryHelper.narrow(obj);
        }
        catch(InvalidName e)
        {
            // The factory stays null when the ORB has no DynAnyFactory, and every later DynAny
            // creation depends on it.
            m_factory = null;
        }
    }

    /**
     * This method is used to add a string into the list of
     * strings we will use if/when we create random strings.
     **/
    public void add_string(String s)
    {
        // The array is replaced by a copy one longer, so callers that still hold the old array
        // keep the old contents. Order is kept and duplicates are allowed, which makes a repeated
        // entry more likely to be picked.
        String[] new_strings =
            new String[m_lists.m_strings.length + 1];
        System.arraycopy(
            m_lists.m_strings, 0, new_strings, 0, m_lists.m_strings.length);
        new_strings[m_lists.m_strings.length] = s;
        m_lists.m_strings = new_strings;
    }

    /**
     * This method is used to add a string into the list of
     * wide strings.
     **/
    public void add_wstring(String s)
    {
        String[] new_strings =
            new String[m_lists.m_wstrings.length + 1];
        System.arraycopy(
            m_lists.m_wstrings, 0, new_strings, 0, m_lists.m_wstrings.length);
        new_strings[m_lists.m_wstrings.length] = s;
        m_lists.m_wstrings = new_strings;
    }

    /**
     * This method is used to add a TypeCode into the list of
     * typecodes we will use if/when we create typecodes or objects of
     * typecode type.
     **/
    public void add_typecode(TypeCode tc)
    {
        // Appends in order; a TypeCode added twice is picked twice as often by get_typecode.
        TypeCode[] new_typecodes =
            new TypeCode[m_lists.m_typecodes.length + 1];
        System.arraycopy(
            m_lists.m_typecodes, 0, new_typecodes, 0,
            m_lists.m_typecodes.length);
        new_typecodes[m_lists.m_typecodes.length] = tc;
        m_lists.m_typecodes = new_typecodes;
    }

    /**
     * This method is used to add a CORBA::Object into the list of
     * objects we will use if/when we create Objects or objects of
     * Object type.
     **/
    public void add_reference(org.omg.CORBA.Object obj)
    {
        // Appends in order; get_reference picks uniformly by index, so duplicates raise the odds
        // of that reference.
        org.omg.CORBA.Object[] new_objects =
            new org.omg.CORBA.Object[m_lists.m_objects.length + 1];
        System.arraycopy(
            m_lists.m_objects, 0, new_objects, 0, m_lists.m_objects.length);
        new_objects[m_lists.m_objects.length] = obj;
        m_lists.m_objects = new_objects;
    }
    
    /**
     * This method will return a random Any.
     **/
    public Any get_any (int depth)
    {
        // Nesting stops here: at or beyond the maximum depth an empty Any is returned instead of
        // choosing another type.
        if (depth >= m_max_depth)
        {
            // we are too deep to declare any more Anys now.
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            return orb.create_any();
        }
        else
        {
            // Returns null when no TypeCodes have been added.
            TypeCode tc = get_typecode();
            if (tc == null)
            {
                return org.omg.CORBA.ORB.init().create_any();
            }
            return get_any_containing(tc, depth);
        }
    }

    /**
     * This method is not implemented.
     **/
    public void get_any (Any a)
    {
    }

    /**
     * Returns an Any of the given type filled with random values, or
     * null if the TypeCode is inconsistent.
     **/
    public Any get_any_containing(TypeCode tc, int depth)
    {
        DynAny da;
        try 
        {
            da = m_factory.create_dyn_any_from_type_code(tc);
        } 
        catch (InconsistentTypeCode e) 
        {
            // Nothing is filled in; the caller receives null instead of an Any.
            return null;
        }
        random_dyn_any(da, depth);
        Any a = da.to_any();
        return a;
    }

    /**
     * Get a boolean
     **/
    public boolean get_boolean()
    {
        return (get_range(2) > 0);
    }

    /**
     * Get a character.
     **/
    public char get_char()
    {
        // Yields codes 0 to 63 only.
        char c = (char)get_range(64);
        return c;
    }
    
    /**
     * Get a double. Note: we do not bother with the full range of
     * possible values here.
     **/
    public double get_double()
    {
        // Values run from -12.5 to 12.25 in steps of 0.25.
        double d = (get_range(100) - 50) / 4.0;
        return d;
    }

    /**
     * Get a fixed. The number of digits is the larger of the number of
     * significant digits and the number of fractional digits; the
     * decimal point is placed before the last fds digits.
     **/
    public BigDecimal get_fixed(short sds, short fds)
    {
        // Up to seven digits are taken from the low end, so they come out reversed: sds=3, fds=1
        // and value=123 give "32.1". When fds is greater than sds the point comes first, as in
        // ".321"; with fds=0 no point is added.
        long value = get_range(10000000);

        // populate numbers
        String bd = new String("");
        short i = (short)((sds <= fds) ? fds : sds);
        for(; i > 0; i--)
        {
            if(i == fds)
            {
                bd = new StringBuffer(String.valueOf(bd)).append('.').toString();
            }
            char digit = (char)(48L + (value % 10L));
            value /= 10;
            bd = new StringBuffer(String.valueOf(bd)).append(digit).toString();
        }

        return new BigDecimal(bd);
    }

    /**
     * Get a float. Note: we do not bother with the full range of
     * possible values here.
     **/
    public float get_float()
    {
    	float f = (float) ((get_range(100) - 50) / 4.0);
        return f;
    }

    /**
     * Get a long. Note: we do not bother with the full range of
     * possible values here.
     **/
    public int get_long()
    {
        int l = get_range(100) - 50;
        return l;
    }

    /**
     * Get a longlong. Note: we do not bother with the full range of
     * possible values here.
     **/
    public long get_longlong()
    {
        long ll = get_range(100) - 50;
        return ll;
    }

    /**
     * Get an octet in the range 0 to 99.
     **/
    public byte get_octet()
    {
        // Values 0 to 99 all fit in a signed byte, so the cast never wraps.
        byte o = (byte)get_range(100);
        return o;
    }

    /**
     * Returns a pseudo-random number in the range 0 to range-1
     * (0 if range is 0).
     **/
    public int get_range(int range)
    {
        // A zero range returns without advancing the seed, so the sequence of later values is
        // unchanged.
        if (range == 0) {
            return 0;
        }
        else 
        {
            // the seed is reduced before the multiplication could overflow,
            // so the sequence goes on
            if (m_seed > 31091 || m_seed < 0)
            {
                m_seed = Math.abs(m_seed % 31092);
            }
            // Linear congruential step; from seed 0 the seed becomes 29 and the result is 29/4096
            // = 0, and the next seed is 2003030, giving 2003030/4096 = 489 before the modulo. The
            // same seed always replays the same values.
            m_seed = (m_seed * 69069) + 29;
            return ((m_seed / 4096) % range);
        }
    }

    public org.omg.CORBA.Object get_reference()
    {
        if (m_lists.m_objects.length == 0)
        {
            // nothing in the list of references to pick from.
            return null;
        }
        else 
        {
            int item = get_range(m_lists.m_objects.length);
            org.omg.CORBA.Object obj = m_lists.m_objects[item];
            return obj;
        }
    }

    /**
     * Returns the current seed, which changes with every random
     * number generated.
     **/
    public int get_seed()
    {
        return m_seed;
    }

    /**
     * Get a short.
     **/
    public short get_short()
    {
        short s = (short)(get_range(100) - 50);
        return s;
    }

    /**
     * Get a string picked from the string list, cut to at most
     * max_length characters. Returns an empty string if the list is
     * empty, and null if max_length is 0.
     **/
    public String get_string(int max_length)
    {
        String str = null;

        if (m_lists.m_strings.length == 0)
        {
            str = new String("");
        }
        else
        {
            // Each list entry is equally likely; the list must not be changed between the length
            // read and the index.
            int item = get_range(m_lists.m_strings.length);
            String chosen = m_lists.m_strings[item];
      
            if (max_length != 0)
            {
                // The cut is at most max_length, so a longer entry is truncated and a shorter one
                // is used whole.
                int chosen_length = max_length < chosen.length() ?
                    max_length : chosen.length();
                    byte[] bytes = chosen.getBytes();
                    str = new String(bytes, 0, chosen_length);
            }
        }
        return str;
    }

    /**
     * This method is used to get a random TypeCode.
     **/
    public TypeCode get_typecode()
    {
        if (m_lists.m_typecodes.length == 0)
        {
            // no typecodes to pick from
            return null;
        }
        else
        {
            int item = get_range(m_lists.m_typecodes.length);
            return m_lists.m_typecodes[item];
        }
    }

    public int get_ulong()
    {
        return get_range(100);
    }

    public long get_ulonglong()
    {
        return get_range(100);
    }

    public short get_ushort()
    {
        return (short)get_range(100);
    }

    /* Uses printable characters from 32 upwards, avoiding line ends
     * and other control characters.
     */

    public char get_wchar()
    {
        return (char)(32 + get_range(64));
    }

    /**
     * Get a wide string.
     **/
    public String get_wstring(int max_length) 
    {
        // uses the same list as get_string
        return get_string(max_length);
    }

    /**
     * Set the random number seed used by the random number generator.
     **/
    public void set_seed(int seed)
    {
        m_seed = seed;
    }

    /**
     * performs a recursive traversal of a type, and returns true
     * if it can eventually contain the specified type. An any
     * is always deemed to qualify.
     **/
    private boolean is_container_of_type(TypeCode base_tc, TypeCode find_tc)
    {
        TypeCode tc = null;
        int memcount = 0;

        try
        {
            switch (base_tc.kind().value())
            {
                case TCKind._tk_any:
                {
                    return true;
                }

                case TCKind._tk_struct:
                case TCKind._tk_union:
                case TCKind._tk_except:
                case TCKind._tk_value:
                {
                    for (int i = 0; i < m_visited.size(); i++)
                    {
                        if (m_visited.get(i).equal(base_tc))
                        {
                            // this type is already being searched
                            return false;
                        }
                    }
                    m_visited.add(base_tc);
                    // Every member of an aggregate is searched, and a match found at any depth
                    // counts.
                    memcount = base_tc.member_count();
                    for (int i = 0; i < memcount; i++)
                    {
                        tc = base_tc.member_type(i);
                        if (tc.equal(find_tc) || is_container_of_type(tc, find_tc))
                        {
                            // found container of type
                            return true;
                        }
                    }
                    // container of type not found
                    break;
                }

                case TCKind._tk_sequence:
                case TCKind._tk_array:
                case TCKind._tk_alias:
                case TCKind._tk_value_box:
                {
                    tc = base_tc.content_type();
                    if (tc.equal(find_tc))
                    {
                        // found container of type
                        return true;
                    }
                    // Single-content kinds pass the search on to their element or aliased type.
                    return is_container_of_type(tc, find_tc);
                }

                default:
                {
                    break;
                }
            }
        }
        catch (BadKind e) { }
        catch (Bounds e) { }
        // Any kind without members or content, or a TypeCode that throws, counts as not containing
        // the type.
        return false;
    }

    /**
     * checks whether a type can contain itself, which would
     * allow a potentially infinite nesting that needs to be
     * trapped. Aliases are removed from the TypeCode first.
     **/
    private boolean is_recursive_type(TypeCode tc)
    {
        try
        {
            // Remove aliases until a basic TypeCode
            while (tc.kind().value() == TCKind._tk_alias)
                tc = tc.content_type();
        }
        catch (BadKind e)
        {
            // do nothing
        }

        // The type is searched for itself, so a struct holding a sequence of itself is reported as
        // recursive.
        m_visited.clear();
        return is_container_of_type(tc, tc);
    }

    /**
     * This method is used to create a random DynAny of the specified
     * type. The depth is used to track the maximum nesting permitted.
     **/
    protected void random_dyn_any(final DynAny da, final int depth)
    {
        TypeCode tc = da.type();

        try
        {
            // Remove aliases until a basic TypeCode
            while (tc.kind().value() == TCKind._tk_alias)
                tc = tc.content_type();

            // Aliases are stripped first so the switch sees only the underlying kind.
            switch (tc.kind().value())
            {
                case TCKind._tk_null:
                case TCKind._tk_void:
                case TCKind._tk_Principal:
                case TCKind._tk_longdouble:
                case TCKind._tk_native:
                {
                    // nothing to fill in
                    break;
                }

                case TCKind._tk_octet:
                {
                    da.insert_octet(get_octet());
                    break;
                }

                case TCKind._tk_long:
                {
                    da.insert_long(get_long());
                    break;
                }

                case TCKind._tk_longlong:
                {
                    da.insert_longlong(get_longlong());
                    break;
                }

                case TCKind._tk_ushort:
                {
                    da.insert_ushort(get_ushort());
                    break;
                }

                case TCKind._tk_short:
                {
                    da.insert_short(get_short());
                    break;
                }

                case TCKind._tk_ulong:
                {
                    da.insert_ulong(get_ulong());
                    break;
                }
                case TCKind._tk_ulonglong:
                {
                    da.insert_ulonglong(get_ulonglong());
                    break;
                }

                case TCKind._tk_float:
                {
                    da.insert_float(get_float());
                    break;
                }

                case TCKind._tk_double:
                {
                    da.insert_double(get_double());
                    break;
                }

                case TCKind._tk_char:
                {
                    da.insert_char(get_char());
                    break;
                }

                case TCKind._tk_wchar:
                {
                    da.insert_wchar(get_wchar());
                    break;
                }

                case TCKind._tk_boolean:
                {
                    da.insert_boolean(get_boolean());
                    break;
                }

                case TCKind._tk_enum:
                {
                    random_dyn_enum(da);
                    break;
                }

                case TCKind._tk_string:
                {
                    int MAX_LENGTH = 10;
                    da.insert_string(get_string(MAX_LENGTH));
                    break;
                }

                case TCKind._tk_wstring:
                {
                    int MAX_LENGTH = 10;
                    da.insert_wstring(get_wstring(MAX_LENGTH));
                    break;
                }

                case TCKind._tk_fixed:
                {
                    random_dyn_fixed(da);
                    break;
                }

                case TCKind._tk_array:
                {
                    random_dynany_components(da, depth);
                    break;
                }

                case TCKind._tk_struct:
                case TCKind._tk_except:
                case TCKind._tk_value:
                case TCKind._tk_value_box:
                {
                    random_dynany_components(da, depth);
                    break;
                }
                case TCKind._tk_sequence:
                {
                    random_dyn_sequence(da, depth);
                    break;
                }

                case TCKind._tk_TypeCode:
                {
                    TypeCode random_tc = get_typecode();
                    da.insert_typecode(random_tc);
                    break;
                }

                case TCKind._tk_any:
                {
                    // The depth goes up by one so that nested Anys reach the limit in get_any.
                    Any a = get_any(depth + 1);
                    da.insert_any(a);
                    break;
                }

                case TCKind._tk_objref:
                {
                    org.omg.CORBA.Object obj = get_reference();
                    da.insert_reference(obj);
                    break;
                }

                case TCKind._tk_union:
                {
                    random_dyn_union(da, depth);
                    break;
                }

                case TCKind._tk_abstract_interface:
                {
                    // we can never do anything with an abstract
                    // interface typecode, so do nothing
                    break;
                }
                
                // An unrecognised kind is left unfilled.
                default:
                {
                    break;
                }
            }
        }
        catch (TypeMismatch e) { }
        catch (BadKind e) { }
        catch (InvalidValue e) { }

        // A TypeMismatch, BadKind or InvalidValue stops filling at that point, so the DynAny may
        // be left partly filled.
        return;
    }

    /**
     * Fill DynAny of type enum with a random value of that enum.
     **/
    protected void random_dyn_enum(DynAny da)
    {
        DynEnum de = DynEnumHelper.narrow(da);
        TypeCode tc = de.type();

        try
        {
            // Remove aliases until a basic TypeCode
            while (tc.kind() == TCKind.tk_alias)
                tc = tc.content_type();

            // Picks an index from 0 to member_count-1; an enum with no members gets index 0.
            de.set_as_ulong(get_range(tc.member_count()));
        }
        catch (BadKind e) { }
        catch (InvalidValue e) { }
    }

    /**
     * Fixed values are not generated; the DynAny is left unchanged.
     **/
    protected void random_dyn_fixed(DynAny da) 
    {
    }
    
    /**
     * Fill in DynAny of type sequence with a random sequence value of
     * that type.
     **/
    protected void random_dyn_sequence(final DynAny da, final int depth)
    {
        int max_length = 0;
        DynSequence ds = DynSequenceHelper.narrow(da);
        TypeCode tc = ds.type();

        try
        {
            // Remove aliases until a basic TypeCode
            while (tc.kind().value() == TCKind._tk_alias)
                tc = tc.content_type();

            // Obtain the maximum bound of the sequence
            max_length = tc.length();
        }
        catch (BadKind e) { }

        // Recursive element types get their own length limit, and at the depth limit the length is
        // forced to 0 so the nesting ends.
        if (is_recursive_type(tc))
        {
            if (depth >= m_max_depth)
            {
                max_length = 0;
            }
            else
            {
                if (max_length == 0)
                    max_length = m_recursive_sequence_max;
            }
        }
        else
        {
            if (max_length == 0)
                max_length = m_sequence_max;
        }

        try
        {
            // The length is drawn from 0 to max_length-1, so a bounded sequence never reaches its
            // bound; a max_length of 0 gives an empty sequence.
            int actual_length = get_range(max_length);

            // Set the sequence length
            ds.set_length(actual_length);

            // Randomly 'explore' each sequence element
            random_dynany_components(ds, depth);
        }
        catch (InvalidValue e) { }
    }

    /**
     * Fill DynAny of type union with a random union value of that
     * type, including filling in the selected member
     **/
    protected void random_dyn_union(final DynAny da, final int depth)
    {
        int target_member_index = 0;
        int number_of_component = 0;
        int default_index = 0;

        DynUnion du = DynUnionHelper.narrow(da);
        TypeCode tc = du.type();
        try
        {
            // Remove aliases until a basic TypeCode
            while (tc.kind().value() == TCKind._tk_alias)
                tc = tc.content_type();
        }
        catch (BadKind e) { }

        try
        {

            number_of_component = tc.member_count();
            // A union without members is left as it is.
            if (number_of_component == 0) return;

            // Pick a member
            target_member_index = get_range(number_of_component);
            // default_index is negative when the union has no default member, so the default
            // branch below is then skipped.
            default_index = tc.default_index();
        }
        catch (BadKind e) { }

        try
        {
            // Choosing the default member's index selects the default case, as that member has no
            // label of its own.
            if(default_index >= 0 && target_member_index == default_index)
            {
                du.set_to_default_member();
            }
            else
            {
                // The member's own label is used as the discriminator, which makes the chosen
                // member active.
                Any any = tc.member_label(target_member_index);
                du.set_discriminator(m_factory.create_dyn_any(any));
            }
            // Initialize the union's member components
            random_dyn_any(du.member(), depth + 1);
        }
        catch (BadKind e) { }
        catch (Bounds e) { }
        catch (TypeMismatch e) { }
        catch (InconsistentTypeCode e) { }
        catch (InvalidValue e) { }
    }

    /**
     * Fill in all dynAny components of the DynAny with random values
     * of the appropriate types
     **/
    protected void random_dynany_components(DynAny da, final int depth)
    {
        // seek(0) fails when there are no components, for example in an empty sequence, so nothing
        // is visited.
        if (da.seek(0))
        {
            try
            {
                do
                {
                    DynAny component = da.current_component();

                    // Randomly 'explore' any aggregate components of a DynAny
                    random_dyn_any(component, depth + 1);
                
                } while(da.next());
            }
            catch (TypeMismatch e) { }
        }
    }

    // Storage
    protected DynAnyFactory m_factory;
    /**
     * Starts with empty lists, so the picker methods return null or an empty string until entries
     * are added.
     */
    protected IT_RandomAnyLists m_lists = new IT_RandomAnyLists();
    protected int m_seed;
    protected int m_max_depth;
    protected int m_sequence_max;
    protected int m_recursive_sequence_max; 

    private org.omg.CORBA.ORB m_orb;

    private List<TypeCode> m_visited = new ArrayList<TypeCode>();
}
