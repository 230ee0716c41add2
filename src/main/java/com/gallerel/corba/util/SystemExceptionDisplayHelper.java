/*
 * Turns CORBA system exception minor codes into readable meanings using serialized lookup tables
 * on the classpath. A static initializer loads the table that maps subsystem IDs to resource
 * folder names, and falls back to a built-in table when that resource is absent. get_subsystem
 * masks a minor code to its subsystem ID, which selects a folder. get_minor_code_meaning then
 * reads that folder's exception-type table for the minor code. toString chains these steps for a
 * live exception, and subclasses use the shared m_subsystem_list in the same way.
 */
package com.gallerel.corba.util;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.omg.CORBA.SystemException;

public class SystemExceptionDisplayHelper {

    /**
     * Maps a subsystem ID (the minor code masked with 0xff00) to a resource folder name; it stays
     * null if the initializer fails while reading SMCID.dat.
     */
    protected static HashMap m_subsystem_list = null;
    /**
     * Cached Class object for resource lookups, filled on first use through classForName.
     */
    static Class systemExceptionDisplayHelperClass; /* synthetic field */

    public SystemExceptionDisplayHelper() {

        super();

    }


    static {

        try {

            InputStream filestream_hashtable = (systemExceptionDisplayHelperClass != null ? systemExceptionDisplayHelperClass : (systemExceptionDisplayHelperClass = classForName("com.gallerel.corba.util.SystemExceptionDisplayHelper"))).getResourceAsStream("/com/gallerel/corba/SMCID.dat");
            if(filestream_hashtable != null) {

                ObjectInputStream read_hashtable = new ObjectInputStream(filestream_hashtable);

                m_subsystem_list = (HashMap)read_hashtable.readObject();

            } else {
                // Built-in table, used only when SMCID.dat is absent; the keys are multiples of
                // 0x100, so they match what get_subsystem returns.
                m_subsystem_list = new HashMap();
                m_subsystem_list.put(new Integer(0x000), "IT_OMG_MinorCodes");
                m_subsystem_list.put(new Integer(0x100), "IT_Core_MinorCodes");
                m_subsystem_list.put(new Integer(0x200), "IT_GIOP_MinorCodes");
                m_subsystem_list.put(new Integer(0x300), "IT_IIOP_MinorCodes");
                m_subsystem_list.put(new Integer(0x400), "IT_IIOP_Profile_MinorCodes");
                m_subsystem_list.put(new Integer(0x500), "IT_POA_MinorCodes");
                m_subsystem_list.put(new Integer(0x600), "IT_DAL_MinorCodes");
                m_subsystem_list.put(new Integer(0x900), "IT_OTS_MinorCodes");
                m_subsystem_list.put(new Integer(0xA00), "IT_OTS_Lite_MinorCodes");
                m_subsystem_list.put(new Integer(0xB00), "IT_LOCATOR_MinorCodes");
                m_subsystem_list.put(new Integer(0xC00), "IT_POA_LOCATOR_MinorCodes");
                m_subsystem_list.put(new Integer(0xD00), "IT_ACTIVATOR_MinorCodes");
                m_subsystem_list.put(new Integer(0x1400), "IT_ATLI_IOP_MinorCodes");
                m_subsystem_list.put(new Integer(0x1500), "IT_PortableInterceptor_MinorCodes");
            }

        } catch(ClassNotFoundException ex) {

            System.err.println(UtilExceptionMessages.CAUGHT_EXCEPTION_MSG+ex.toString());

        } catch(Exception ex) {

            System.err.println(UtilExceptionMessages.CAUGHT_EXCEPTION_MSG+ex.toString());

        }

    }

    static Class classForName(String s) {

        try {

            return Class.forName(s);

        } catch(ClassNotFoundException ex) {

            // Rethrows as NoClassDefFoundError, an Error, so callers need not catch a checked
            // exception.
            throw new NoClassDefFoundError(ex.getMessage());

        }

    }


    public static String exception_string_filter(String classname_clutter){

        // Example: org.omg.CORBA.COMM_FAILURE becomes COMM_FAILURE; text without a dot comes back
        // unchanged, and a null argument throws NullPointerException.
        if(classname_clutter.indexOf(".") == -1) {

            return classname_clutter;

        }

        return classname_clutter.substring(classname_clutter.lastIndexOf(".")+1);

    }


    public static String get_minor_code_meaning(String resource, Integer key) {

        try {

            // Reads resource/MinorCodeMeanings.dat, a serialized HashMap keyed by Integer minor
            // code, fresh on every call; nothing is cached.
            InputStream filestream = (systemExceptionDisplayHelperClass != null ? systemExceptionDisplayHelperClass : (systemExceptionDisplayHelperClass = classForName("com.gallerel.corba.util.SystemExceptionDisplayHelper"))).getResourceAsStream(resource + "/MinorCodeMeanings.dat");
            HashMap berk;
    
            if(filestream == null) {

                return UtilExceptionMessages.MINOR_CODE_NOT_FOUND_MSG;

            }

            ObjectInputStream read_hashtable = new ObjectInputStream(filestream);
    
            berk = (HashMap)read_hashtable.readObject();
    
            if(berk.get(key) != null) {

                String keyClearText = berk.get(key).toString();

                return keyClearText;

            }

        } catch (ClassNotFoundException ex) {

            System.err.println(UtilExceptionMessages.CAUGHT_EXCEPTION_MSG+ex.toString());

        } catch(Exception ex) {

            System.err.println(UtilExceptionMessages.CAUGHT_EXCEPTION_MSG+ex.toString());

        }

        // Reached when the key is absent or reading failed, so each of these paths returns the
        // same not-found text.
        return UtilExceptionMessages.MINOR_CODE_NOT_FOUND_MSG;

    }


    /**
     * Returns the subsystem ID that corresponds to the int parm:
     * the minor code with all bits except bits 8 to 15 cleared.
     */

    public static int get_subsystem(Integer key){

        // Example: 0x1403 & 0xff00 = 0x1400, the IT_ATLI_IOP_MinorCodes entry in the built-in
        // table. A null key throws NullPointerException.
        return key.intValue() & 0xff00;

    }


    public static void main(String args[]) {

        // Creating an instance only triggers class loading, and with it the static initializer;
        // nothing is printed.
        SystemExceptionDisplayHelper disphelper = new SystemExceptionDisplayHelper();

    }


    public static String toString(SystemException e) {

        Integer minor = null;
        Class cl = e.getClass();

        // These things are always implementation dependant

        Field[] fields = cl.getFields();

        // System exceptions will always have at least one field,
        // the minor code

        try {

            // Takes the first public field as the minor code; if that read or cast fails, minor
            // stays null.
            minor = (Integer)fields[0].get(e);

        } catch (Exception ee) {}

        Integer sub = new Integer(get_subsystem(minor));

        if(m_subsystem_list.get(sub) != null) {

            String keyClearText = (String)m_subsystem_list.get(sub);
            String name = cl.getName();
            // substring(14) drops the 14-character org.omg.CORBA. prefix. So
            // org.omg.CORBA.TRANSIENT with minor 0x50A reads
            // /com/gallerel/corba/IT_POA_MinorCodes/TRANSIENT/MinorCodeMeanings.dat.
            String meaning = get_minor_code_meaning("/com/gallerel/corba/"+ keyClearText +
                        "/" + name.substring(14), minor);

            return e.toString() + "  (" + exception_string_filter(meaning) + ")";

        } else {

            return "(" + UtilExceptionMessages.MINOR_CODE_NOT_FOUND_MSG + ")";

        }

    }

}
