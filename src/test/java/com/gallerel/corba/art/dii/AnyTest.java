package com.gallerel.corba.art.dii;

import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValueHelper;
import com.gallerel.corba.IT_Config.ConfigListHelper;
import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseEntryHelper;
import com.gallerel.corba.TestLicence;
import com.gallerel.corba.art.cdr.OutStreamImpl;
import com.gallerel.corba.art.streamables.FixedStreamable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

import java.math.BigDecimal;

import static org.junit.Assert.*;

/**
 * Any, TypeCode and CDR on an ORB booted from the shipped domain file.
 */
public class AnyTest
{
    private static ORB sm_orb;

    @BeforeClass
    public static void boot()
    {
        TestLicence.grant();
        sm_orb = ORB.init(TestLicence.args("local.any"), null);
    }

    @AfterClass
    public static void destroy()
    {
        sm_orb.destroy();
    }

    private static LicenseEntry entry()
    {
        return new LicenseEntry("app", "feature", "host", "linux", 7, 2, 1, "2030/01/31", "T9",
                                new byte[] { 1, 2, 3 });
    }

    private static void assertEntry(LicenseEntry entry)
    {
        assertEquals("app", entry.application_id);
        assertEquals("T9", entry.transaction_id);
        assertEquals(7, entry.policies);
        assertArrayEquals(new byte[] { 1, 2, 3 }, entry.lkey);
    }

    @Test
    public void basicTypes()
    {
        Any any = sm_orb.create_any();
        any.insert_boolean(true);
        assertTrue(any.extract_boolean());
        any.insert_char('c');
        assertEquals('c', any.extract_char());
        any.insert_octet((byte)-3);
        assertEquals((byte)-3, any.extract_octet());
        any.insert_short((short)-12);
        assertEquals((short)-12, any.extract_short());
        any.insert_ushort((short)65535);
        assertEquals((short)65535, any.extract_ushort());
        any.insert_long(-123456);
        assertEquals(-123456, any.extract_long());
        any.insert_ulong(0xFFFFFFFF);
        assertEquals(0xFFFFFFFF, any.extract_ulong());
        any.insert_longlong(Long.MIN_VALUE);
        assertEquals(Long.MIN_VALUE, any.extract_longlong());
        any.insert_float(1.5f);
        assertEquals(1.5f, any.extract_float(), 0f);
        any.insert_double(-2.25);
        assertEquals(-2.25, any.extract_double(), 0d);
        any.insert_string("text");
        assertEquals("text", any.extract_string());
        any.insert_wchar('\u20ac');
        assertEquals('\u20ac', any.extract_wchar());
        any.insert_wstring("w\u00e9rld \u20ac");
        assertEquals("w\u00e9rld \u20ac", any.extract_wstring());
        assertEquals(TCKind.tk_wstring, any.type().kind());
    }

    @Test
    public void structSequenceEnumAndUnionThroughHelpers()
    {
        Any any = sm_orb.create_any();
        LicenseEntryHelper.insert(any, entry());
        assertEntry(LicenseEntryHelper.extract(any));

        Any list = sm_orb.create_any();
        ConfigListHelper.insert(list, new String[] { "a", "b", "c" });
        assertArrayEquals(new String[] { "a", "b", "c" }, ConfigListHelper.extract(list));
        ConfigListHelper.insert(list, new String[0]);
        assertArrayEquals(new String[0], ConfigListHelper.extract(list));

        Any state = sm_orb.create_any();
        StateValueHelper.insert(state, StateValue.RUNNING);
        assertEquals(StateValue.RUNNING, StateValueHelper.extract(state));

        // No union has a Helper in the tree: a union of a long discriminator is read from CDR.
        TypeCode union = union_tc();
        OutputStream out = new OutStreamImpl(sm_orb);
        out.write_long(2);
        out.write_wstring("two");
        Any u = sm_orb.create_any();
        u.read_value(out.create_input_stream(), union);
        assertTrue(u.type().equal(union));
        InputStream in = u.create_input_stream();
        assertEquals(2, in.read_long());
        assertEquals("two", in.read_wstring());

        // Any equality compares type and value.
        Any other = sm_orb.create_any();
        LicenseEntryHelper.insert(other, entry());
        assertTrue(any.equal(other));
        LicenseEntry changed = entry();
        changed.num_held = 2;
        LicenseEntryHelper.insert(other, changed);
        assertFalse(any.equal(other));
    }

    private static TypeCode union_tc()
    {
        Any one = sm_orb.create_any();
        one.insert_long(1);
        Any two = sm_orb.create_any();
        two.insert_long(2);
        return sm_orb.create_union_tc("IDL:test/U:1.0", "U",
            sm_orb.get_primitive_tc(TCKind.tk_long),
            new UnionMember[] {
                new UnionMember("number", one, sm_orb.get_primitive_tc(TCKind.tk_double), null),
                new UnionMember("text", two, sm_orb.create_wstring_tc(0), null) });
    }

    @Test
    public void typeCodesEqualAndEquivalent() throws Exception
    {
        TypeCode tc = LicenseEntryHelper.type();
        TypeCode renamed = sm_orb.create_struct_tc(tc.id(), "Renamed", members(tc));
        TypeCode other_id = sm_orb.create_struct_tc("IDL:test/Other:1.0", tc.name(), members(tc));
        TypeCode alias = sm_orb.create_alias_tc("IDL:test/Entry:1.0", "Entry", tc);

        assertTrue(tc.equal(sm_orb.create_struct_tc(tc.id(), tc.name(), members(tc))));
        assertFalse(tc.equal(renamed));
        assertTrue(tc.equivalent(renamed));
        assertFalse(tc.equivalent(other_id));
        assertFalse(tc.equal(alias));
        assertTrue(tc.equivalent(alias));
        assertTrue(ConfigListHelper.type().equivalent(
            sm_orb.create_sequence_tc(0, sm_orb.get_primitive_tc(TCKind.tk_string))));
        assertFalse(sm_orb.create_string_tc(5).equivalent(sm_orb.create_string_tc(6)));
    }

    private static org.omg.CORBA.StructMember[] members(TypeCode tc) throws Exception
    {
        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[tc.member_count()];
        for (int i = 0; i < members.length; i++)
        {
            members[i] = new org.omg.CORBA.StructMember(tc.member_name(i), tc.member_type(i), null);
        }
        return members;
    }

    @Test
    public void streamsWriteAndReadBack()
    {
        // The ORB's own output stream.
        OutputStream out = sm_orb.create_output_stream();
        LicenseEntryHelper.write(out, entry());
        out.write_wstring("\u20ac");
        out.write_double(0.5);
        InputStream in = out.create_input_stream();
        assertEntry(LicenseEntryHelper.read(in));
        assertEquals("\u20ac", in.read_wstring());
        assertEquals(0.5, in.read_double(), 0d);

        // A CDR stream, with an Any and a TypeCode in it.
        Any any = sm_orb.create_any();
        LicenseEntryHelper.insert(any, entry());
        OutputStream cdr = new OutStreamImpl(sm_orb);
        cdr.write_any(any);
        cdr.write_TypeCode(union_tc());
        ConfigListHelper.write(cdr, new String[] { "x", "y" });
        InputStream cin = cdr.create_input_stream();
        Any back = cin.read_any();
        assertTrue(back.type().equal(LicenseEntryHelper.type()));
        assertEntry(LicenseEntryHelper.extract(back));
        assertTrue(cin.read_TypeCode().equal(union_tc()));
        assertArrayEquals(new String[] { "x", "y" }, ConfigListHelper.read(cin));
    }

    @Test
    public void recursiveTypeCodeReadsBack() throws Exception
    {
        // struct Node { sequence<Node> children; }: the inner Node is written as an indirection.
        TypeCode node = sm_orb.create_struct_tc("IDL:test/Node:1.0", "Node",
            new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember("children",
                    sm_orb.create_sequence_tc(0, sm_orb.create_recursive_tc("IDL:test/Node:1.0")),
                    null) });
        OutputStream cdr = new OutStreamImpl(sm_orb);
        cdr.write_TypeCode(node);
        TypeCode back = cdr.create_input_stream().read_TypeCode();
        assertEquals(TCKind.tk_struct, back.kind());
        assertEquals("IDL:test/Node:1.0", back.id());
    }

    @Test
    public void anAnyReadIntoAnAnyKeepsItsType()
    {
        Any inner = sm_orb.create_any();
        inner.insert_long(5);
        OutputStream out = new OutStreamImpl(sm_orb);
        out.write_any(inner);
        Any outer = sm_orb.create_any();
        outer.read_value(out.create_input_stream(), sm_orb.get_primitive_tc(TCKind.tk_any));
        assertEquals(TCKind.tk_any, outer.type().kind());
        assertEquals(5, outer.extract_any().extract_long());
    }

    @Test
    public void fixedStreamableWritesTheDigitsAndScaleOfItsTypeCode()
    {
        // Written from a value and a TypeCode, read back into an Any, then written again.
        Any any = sm_orb.create_any();
        any.insert_Streamable(new FixedStreamable(new BigDecimal("-12.3"),
                                                  sm_orb.create_fixed_tc((short)5, (short)2)));
        for (int i = 0; i < 2; i++)
        {
            OutputStream cdr = new OutStreamImpl(sm_orb);
            cdr.write_any(any);
            any = cdr.create_input_stream().read_any();
        }
        assertEquals(new BigDecimal("-12.30"), any.extract_fixed());
    }

    @Test
    public void wrongExtractionIsRefused()
    {
        Any any = sm_orb.create_any();
        try
        {
            any.extract_long();
            fail("extracted from an empty Any");
        }
        catch (BAD_OPERATION expected)
        {
        }
        any.insert_string("text");
        try
        {
            any.extract_wstring();
            fail("extracted a string as a wstring");
        }
        catch (BAD_OPERATION expected)
        {
        }
        any.insert_double(1.0);
        try
        {
            any.extract_float();
            fail("extracted a double as a float");
        }
        catch (BAD_OPERATION expected)
        {
        }
    }
}
