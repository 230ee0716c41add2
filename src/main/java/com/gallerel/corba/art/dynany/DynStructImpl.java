/*
 * Holds a CORBA struct or exception value as an array of member DynAny objects, one per member of
 * the unaliased type code, plus a cursor that picks the member the typed get_ and insert_ calls
 * forward to. Both constructors build the members through the factory, and the Any form then loads
 * their values with from_any. next and seek move the cursor, and get_members and set_members turn
 * the whole array into name/value pairs or back. read_from and write_to stream the members in
 * declaration order, putting the repository id first when the type is an exception. Every public
 * method except destroy and toString calls check_destroyed first.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynStruct;

/**
 * Struct and exception type codes both pass through this class. The only difference it tracks is
 * m_except_id, which affects streaming alone.
 */
public class DynStructImpl extends DynAnyImpl implements DynStruct
{
    /**
     * Member objects indexed in the same order as the type code's members, so slot i always pairs
     * with member_name(i) and member_type(i). destroy sets the field to null.
     */
    protected DynAny[] m_elements;
    /**
     * Cursor into m_elements. Java starts it at 0. The TypeCode constructor sets it to -1 when
     * there are no members, so current_component throws and next finds nothing to advance to.
     */
    private int m_index;
    /**
     * Repository id of an exception type, or null for a plain struct. read_from and write_to test
     * it to decide whether a string comes before the members.
     */
    private String m_except_id;

    /**
     * Builds a value from an existing Any. The base gets the Any's type as given, aliases
     * included, while member layout comes from the unaliased form. Each of the five checked
     * failures becomes BAD_PARAM with COMPLETED_NO.
     */
    DynStructImpl( org.omg.CORBA.Any any, 
                   org.omg.CORBA.ORB orb,
                   DynAnyFactoryImpl factoryImpl )
    {
        super( any.type(), orb, factoryImpl );
        try
        {
            // member_count and member_type are asked of the underlying struct or exception code.
            // Asking an alias code would raise BadKind.
            org.omg.CORBA.TypeCode tc = DynAnyImpl.unalias_tc(any.type());
            // Only the exception kind records an id. A struct leaves m_except_id null.
            if(tc.kind().value() == org.omg.CORBA.TCKind._tk_except)
            {
                m_except_id = tc.id();
            }

            // Each slot first gets a default DynAny of its member's type, so every element is
            // non-null before from_any runs.
            m_elements = new DynAny[tc.member_count()];
            for ( int i=0; i<m_elements.length; ++i)
            {
                org.omg.CORBA.TypeCode member = tc.member_type(i);
                m_elements[i] = factoryImpl.create_dyn_any_from_type_code(member);
            }
            // Loads the Any's value into the slots that now exist. Its TypeMismatch and
            // InvalidValue are caught by the last two handlers below.
            from_any( any );
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind bk )
        {
            // BadKind here means the type code has no members to ask about, for example a basic
            // type like long rather than a struct.
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG,1230242080,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.CORBA.TypeCodePackage.Bounds b )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG,1230242080,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode itc )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG,1230242080,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.DynamicAny.DynAnyPackage.TypeMismatch tm )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG,1230242080,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.DynamicAny.DynAnyPackage.InvalidValue iv)
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG,1230242080,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Builds a value from a type code alone. The members keep the defaults the factory gives them,
     * since no from_any call follows.
     */
    DynStructImpl( org.omg.CORBA.TypeCode tc, 
                   org.omg.CORBA.ORB orb,
                   DynAnyFactoryImpl factoryImpl )
    {
        super( tc, orb, factoryImpl );

        try
        {
            // The parameter is reassigned only after super has received the type code exactly as
            // the caller passed it.
            tc = DynAnyImpl.unalias_tc(tc);
            if(tc.kind().value() == org.omg.CORBA.TCKind._tk_except)
            {
                m_except_id = tc.id();
            }

            m_elements = new DynAny[tc.member_count()];
            // For a memberless type, such as an exception with no fields, the index becomes -1.
            // next then tests 0 < 0 and returns false, and seek(0) is rejected too.
            if(tc.member_count() == 0)
            {
                m_index = -1;
            }
            for ( int i=0; i<m_elements.length; ++i)
            {
                org.omg.CORBA.TypeCode member = tc.member_type(i);
                m_elements[i] = factoryImpl.create_dyn_any_from_type_code(member);
            }
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind bk )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATING_DYNSTRUCT_INV_TC_MSG,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.CORBA.TypeCodePackage.Bounds b )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_CREATING_DYNSTRUCT_INV_TC_MSG,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch(org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode itfception)
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_TO_CREATE_DYSTRUCT_INV_TC_MSG,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Returns the member count, not the number of set values. For struct {long a; string b;} it
     * returns 2.
     */
    public int component_count() 
    {
        check_destroyed();
        if (m_elements == null)
            return 0;
        return m_elements.length;
    }

    /**
     * Hands back the live member object stored in the slot, so changes made through it show up in
     * this struct. An index of -1, or one past the end, gives TypeMismatch.
     */
    public DynAny current_component()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        if ( m_index > -1 && m_index < m_elements.length)
            return m_elements[m_index];
        throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
    }

    /**
     * Reads the kind from the struct's type code by cursor position rather than from the element.
     * The member type code is not unaliased, so an aliased member reports tk_alias. A cursor
     * outside the members raises Bounds, which is turned into TypeMismatch.
     */
    public org.omg.CORBA.TCKind current_member_kind()
    throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();

        org.omg.CORBA.TypeCode currentComponentTC = null;
        try
        {   
            currentComponentTC = unaliased_tc();
            return currentComponentTC.member_type(m_index).kind();
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind bk)
        {
            throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
        }
        catch (org.omg.CORBA.TypeCodePackage.Bounds b)
        {
            throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
        }
    }

    /**
     * Member names come from the unaliased type code at the cursor. An out-of-range cursor
     * surfaces as TypeMismatch, not as an index error.
     */
    public String current_member_name()
    throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();

        org.omg.CORBA.TypeCode currentComponentTC = null;
        try
        {
            currentComponentTC = unaliased_tc();
            return currentComponentTC.member_name(m_index);
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind bk)
        {
            throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
        }
        catch (org.omg.CORBA.TypeCodePackage.Bounds b)
        {
            throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
        }
    }

    /**
     * The base is destroyed first, then the array is released. Later calls stop in
     * check_destroyed.
     */
    public void destroy()
    {
        super.destroy();
        m_elements = null;
    }

    /**
     * super.equal decides the early false. After that, the other value is narrowed and its members
     * are fetched by reference. The loop then compares element i with pair i in order and returns
     * false at the first member that differs.
     */
    public boolean equal(org.omg.DynamicAny.DynAny dyn_any)
    {
        check_destroyed();
        if(!super.equal(dyn_any))
        {
            return false;
        }

        org.omg.DynamicAny.DynStruct struct = 
            org.omg.DynamicAny.DynStructHelper.narrow(dyn_any);
        org.omg.DynamicAny.NameDynAnyPair[] pairs = 
            struct.get_members_as_dyn_any();

        for(int i=0; i<m_elements.length; i++)
        {
            if(!m_elements[i].equal(pairs[i].value))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * From here on, each typed getter delegates to the member under the cursor, so it succeeds
     * only when that member holds the requested type. For example, after seek(1) on struct {long
     * a; string b;}, get_string reads b and get_long throws from the member.
     */
    public org.omg.CORBA.Any get_any()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_any();
    }

    public boolean get_boolean()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_boolean();
    }

    public char get_char()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_char();
    }

    public double get_double()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_double();
    }    

    /**
     * Unlike the other getters, this one does not forward to the current member. It always throws
     * TypeMismatch.
     */
    public org.omg.DynamicAny.DynAny get_dyn_any()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
    }

    public float get_float()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_float();
    }

    public int get_long()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_long();
    }
    
    public long get_longlong()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_longlong();
    }

    /**
     * Builds one NameValuePair per member, taking the name from the unaliased type code by
     * position and the value from the member's to_any. A memberless struct yields an empty array.
     */
    public org.omg.DynamicAny.NameValuePair[] get_members()
    {
        check_destroyed();
        try
        {
            org.omg.DynamicAny.NameValuePair[] ret = 
                new org.omg.DynamicAny.NameValuePair[this.m_elements.length];
            for (int i = 0; i < this.m_elements.length; i++) 
            {
                ret[i] = new org.omg.DynamicAny.NameValuePair
                    (this.unaliased_tc().member_name(i), 
                     this.m_elements[i].to_any());
            }
            return ret;
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind bk )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.CANT_ACCESS_MEMBERS_OF_DYNSTUCTIMPL_BAD_TC,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.CORBA.TypeCodePackage.Bounds b )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.CANT_ACCESS_MEMBERS_OF_DYNSTUCTIMPL_BAD_TC,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Each pair holds the stored member object itself, so edits through a returned value change
     * this struct. BadKind and Bounds are reported as BAD_PARAM.
     */
    public org.omg.DynamicAny.NameDynAnyPair[] get_members_as_dyn_any()
    {
        check_destroyed();
        org.omg.DynamicAny.NameDynAnyPair[] pairs =
            new org.omg.DynamicAny.NameDynAnyPair[m_elements.length];

        try
        {
            for ( int i=0; i<m_elements.length; ++i)
            {
                pairs[i] =
                    new org.omg.DynamicAny.NameDynAnyPair(unaliased_tc().member_name(i), m_elements[i]);
            }
            return pairs;
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind bk )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_TO_ACCESS_MEMBERS_MSG,1230242080,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.CORBA.TypeCodePackage.Bounds b )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.CANT_ACCESS_MEMBERS_OF_DYNSTUCTIMPL_BAD_TC,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    public byte get_octet()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_octet();
    }

    public org.omg.CORBA.Object get_reference()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_reference();
    }

    public short get_short()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_short();
    }

    public String get_string()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_string();
    }

    public org.omg.CORBA.TypeCode get_typecode()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_typecode();
    }

    public int get_ulong()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_ulong();
    }
    
    public long get_ulonglong()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_ulonglong();
    }

    public short get_ushort()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_ushort();
    }

    /**
     * Like get_dyn_any, this never forwards. It always throws TypeMismatch.
     */
    public java.io.Serializable get_val()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
    }

    public char get_wchar()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_wchar();
    }

    public String get_wstring()
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, 
               org.omg.DynamicAny.DynAnyPackage.InvalidValue 
    {
        check_destroyed();
        return m_elements[m_index].get_wstring();
    }

    /**
     * The insert_ calls mirror the getters. Each one writes into the member under the cursor, and
     * that member's type decides whether the value is accepted.
     */
    public void insert_any( org.omg.CORBA.Any a)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_any(a);
    }

    public void insert_boolean(boolean b)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_boolean(b);
    }

    public void insert_char(char c)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_char(c);
    }

    public void insert_double(double d)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_double(d);
    }

    /**
     * Replaces the slot with the given object instead of writing into the existing member. Later
     * reads and writes of this position then go to the new object.
     */
    public void insert_dyn_any( DynAny a )
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index] = a;
    }

    public void insert_float(float f)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_float(f);
    }

    public void insert_long(int i)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_long(i);
    }

    public void insert_longlong(long l)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_longlong(l);
    }

    public void insert_octet(byte b)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_octet(b);
    }

    public void insert_reference(org.omg.CORBA.Object o )
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_reference(o);
    }

    public void insert_short(short s)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_short(s);
    }

    public void insert_string(String s)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_string(s);
    }

    public void insert_typecode( org.omg.CORBA.TypeCode tc )
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_typecode(tc);
    }

    public void insert_ulong(int i)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_ulong(i);
    }

    public void insert_ulonglong(long l)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_ulonglong(l);
    }

    public void insert_ushort(short s)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_ushort(s);
    }

    public void insert_val(java.io.Serializable s)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_val(s);
    }

    public void insert_wchar(char c)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_wchar(c);
    }

    public void insert_wstring(String s)
        throws org.omg.DynamicAny.DynAnyPackage.InvalidValue,
               org.omg.DynamicAny.DynAnyPackage.TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_wstring(s);
    }

    /**
     * Moves forward only while another member exists. With 3 members and the index at 2, the test
     * 3 < 3 fails and the index stays 2. From -1 with 2 members, it moves to 0.
     */
    public boolean next()
    {
        check_destroyed();
        if( m_index +1 < m_elements.length)
        {
            ++ m_index;
            return true;
        }
        return false;
    }

    /**
     * Must read in the same order write_to writes. For an exception, the leading repository id is
     * read and discarded, since m_except_id already holds it. Each member is then filled in
     * declaration order, which needs every element to be a DynAnyImpl for the cast.
     */
    protected void read_from( org.omg.CORBA.portable.InputStream is )
    {
        if(m_except_id != null)
        {
            is.read_string();
        }

        for (int i=0; i<m_elements.length; ++i)
        {
            ((DynAnyImpl)m_elements[i]).read_from(is);
        }
    }

    /**
     * An out-of-range index, including -1, leaves the cursor where it was and returns false.
     * seek(2) on a two-member struct returns false.
     */
    public boolean seek(int index)
    {
        check_destroyed();
        if( index > -1 && index < m_elements.length)
        {
            m_index = index;
            return true;
        }
        return false;
    }

    /**
     * A length mismatch throws InvalidValue before any member changes. After that, checks and
     * replacements alternate per pair, so a TypeMismatch at pair i leaves members 0 to i-1 already
     * replaced.
     */
    public void set_members( org.omg.DynamicAny.NameValuePair[] pairs )
        throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch,
               org.omg.DynamicAny.DynAnyPackage.InvalidValue
    {
        check_destroyed();

        try
        {
            if ( pairs.length != m_elements.length )
            {  
                throw new org.omg.DynamicAny.DynAnyPackage.InvalidValue();
            }

            for ( int i = 0; i < m_elements.length; i++ ) 
            {  
                try 
                {
                    // A pair passes when its value type equals the member's type and its id is
                    // either empty or the member's name. For struct {long a; string b;}, the pairs
                    // ("", 5) and ("b", "x") both pass, while ("c", "x") at position 1 fails.
                    if(!m_elements[i].type().equal(pairs[i].value.type()) || (   (pairs[i].id.length() > 0) &&  !this.unaliased_tc().member_name(i).equals(pairs[i].id)))
                    {
                        throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
                    }
                }
                catch (org.omg.CORBA.TypeCodePackage.BadKind bk)
                {
                    throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
                }
                catch (org.omg.CORBA.TypeCodePackage.Bounds b)
                {
                    throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
                }

                // Each member is rebuilt as a new DynAny from the pair's Any through the factory,
                // rather than loaded into the old member object.
                m_elements[i] = this.factory().create_dyn_any(pairs[i].value);
            }
        }
        catch( org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode itc )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_SETMEMBERS_DYNSEQ_STRUCT_BAD_TC_MSG,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Runs the same length and per-pair checks as set_members, but stores the given DynAny objects
     * themselves. Earlier slots are already replaced if a later pair fails.
     */
    public void set_members_as_dyn_any( org.omg.DynamicAny.NameDynAnyPair[] pairs )  
            throws org.omg.DynamicAny.DynAnyPackage.TypeMismatch, org.omg.DynamicAny.DynAnyPackage.InvalidValue {
        check_destroyed();

        
        if ( pairs.length != m_elements.length ) {
             throw new org.omg.DynamicAny.DynAnyPackage.InvalidValue();
        }
        
        try 
        {
            for ( int i = 0; i < m_elements.length; i++ ) 
            {
                if(   !m_elements[i].type().equal(pairs[i].value.type())  
                    || (   (pairs[i].id.length() > 0) &&  !unaliased_tc().member_name(i).equals(pairs[i].id)))
                {
                    throw new org.omg.DynamicAny.DynAnyPackage.TypeMismatch();
                }

                m_elements[i] = pairs[i].value;
            }
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind bk )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.FAILED_TO_ACCESS_MEMBERS_MSG,1230242080, 
                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        catch( org.omg.CORBA.TypeCodePackage.Bounds b )
        {
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.CANT_ACCESS_MEMBERS_OF_DYNSTUCTIMPL_BAD_TC,
                    1230242080,org.omg.CORBA.CompletionStatus.COMPLETED_NO );
        }
    }


    /**
     * Returns a fixed label that says nothing about the members or their values.
     */
    public String toString() {
        return "DynStructImpl";
    }

    /**
     * The exception's repository id comes first, then every member in declaration order. This is
     * the layout read_from expects.
     */
    protected void write_to(org.omg.CORBA.portable.OutputStream os) 
    {
        if(m_except_id != null)
        {
            os.write_string(m_except_id);
        }

        for(int i=0; i<m_elements.length; ++i)
        {
            ((DynAnyImpl)m_elements[i]).write_to(os);
        }
    }    

}
