/*
 * Receives CFR variable events as a CORBA listener servant and relays them to a PDK
 * VariableListener. push extracts a VariableEvent from the incoming Any and, depending on the
 * event type, reports an addition, a removal or a change of value. A change is reported only for
 * boolean, double, long, string and sequence values whose old and new types match once aliases are
 * unwound. Variable names arrive as arrays of parts and are joined into one string before being
 * passed on.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_CFR.ListenerPOA;
import com.gallerel.corba.IT_CFR.VariableEvent;
import com.gallerel.corba.IT_CFR.VariableEventHelper;
import com.gallerel.corba.IT_Config.ConfigListHelper;
import com.gallerel.corba.IT_Config.VariableListener;

import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class CFRListenerImpl extends ListenerPOA
{
    public CFRListenerImpl (VariableListener variable_listener)
    {
        m_pdk_listener = variable_listener;
    }


    /**
     * Joins the parts with no separator, so {a, b} gives ab and an empty array gives an empty
     * string.
     */
    private String concatenateName (String[] namelets)
    {
        String name = new String();
        for (int i = 0; i < namelets.length; i++)
        {
            name += namelets[i];
        }
        return name;
    }


    /**
     * Follows alias typecodes down to the first non-alias type, so an aliased long compares as
     * tk_long; a non-alias typecode comes back unchanged, and if content_type fails the original
     * is kept.
     */
    private TypeCode get_tcode_content (TypeCode original_tcode)
    {
        TypeCode tcode = original_tcode;

        if (original_tcode.kind() == TCKind.tk_alias)
        {
            TypeCode temp = original_tcode;

            while (temp.kind() == TCKind.tk_alias)
            {
                try
                {
                    temp = temp.content_type();

                    if (temp.kind() != TCKind.tk_alias)
                    {
                        tcode = temp;
                        break;
                    }
                }
                catch (BadKind ex)
                {
                    break;
                }
            }
        }

        return tcode;
    }


    public void push (Any alm)
    {
        VariableEvent ve = VariableEventHelper.extract(alm);

        // Only types 0, 1 and 3 are handled; any other event type is ignored.
        switch (ve.type.value()) {
        // variable modified
        case 1: {
            TypeCode old_tcode = get_tcode_content(ve.old_value.type());
            TypeCode new_tcode = get_tcode_content(ve.new_value.type());

            // If the unwound kinds differ, for example a long changed to a string, no callback is
            // made.
            if (old_tcode.kind().value() == new_tcode.kind().value()) {
                switch (old_tcode.kind().value()) {
                case TCKind._tk_boolean: {
                    // Each callback gets the name from old_name, then the new value, then the old
                    // value.
                    m_pdk_listener.boolean_changed(
                        concatenateName(ve.old_name),
                        ve.new_value.extract_boolean(),
                        ve.old_value.extract_boolean()
                    );
                } break;
                case TCKind._tk_double: {
                    m_pdk_listener.double_changed(
                        concatenateName(ve.old_name),
                        ve.new_value.extract_double(),
                        ve.old_value.extract_double()
                    );
                } break;
                case TCKind._tk_long: {
                    m_pdk_listener.long_changed(
                        concatenateName(ve.old_name),
                        ve.new_value.extract_long(),
                        ve.old_value.extract_long()
                    );
                } break;
                case TCKind._tk_string: {
                    m_pdk_listener.string_changed(
                        concatenateName(ve.old_name),
                        ve.new_value.extract_string(),
                        ve.old_value.extract_string()
                    );
                } break;
                case TCKind._tk_sequence: {
                    // Every sequence kind goes to list_changed, with both values extracted as a
                    // ConfigList.
                    m_pdk_listener.list_changed(
                        concatenateName(ve.old_name),
                        ConfigListHelper.extract(ve.new_value),
                        ConfigListHelper.extract(ve.old_value)
                    );
                } break;
                // Other kinds, such as floats or structs, are dropped without a callback.
                default: break;
                }
            }
        } break;

        // variable added
        case 0: {
            // An added variable carries its name in new_name, while a removed one carries it in
            // old_name.
            m_pdk_listener.variable_added(
                concatenateName(ve.new_name)
            );
        } break;

        // variable removed
        case 3: {
            m_pdk_listener.variable_removed(
                concatenateName(ve.old_name)
            );
        } break;

        default: break;
        }
    }

    public String toString()
    {
        return "CFRListenerImpl";
    }

    private VariableListener m_pdk_listener = null;
}
