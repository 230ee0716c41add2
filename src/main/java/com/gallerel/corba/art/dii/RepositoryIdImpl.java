package com.gallerel.corba.art.dii;

import java.util.StringTokenizer;

/**
 * RepositoryIdImpl is a concrete class for handling repository ids.
 */
public class RepositoryIdImpl implements RepositoryId {

    public RepositoryIdImpl(String id) {
        m_id = id;
        m_rmi_flag = false;
        // Parsing may set m_rmi_flag, so it must run after the flag is reset to false.
        m_class_name = generate_class_name();
    }

    public String class_name() {
        return m_class_name;
    }

    protected String generate_class_name() {
        String class_name = null;

        int mode = 0;
        // Example: "IDL:omg.org/CORBA/Any:1.0" splits into IDL, omg.org/CORBA/Any and 1.0, giving
        // class name org.omg.CORBA.Any.
        StringTokenizer idtok = new StringTokenizer(m_id, ":");

        // If there aren't at least three tokens 
        // we cannot create a valid class name
        if (idtok.countTokens() < 3) {
            return null;
        }

        // First token tells IDL vs. RMI
        // We want RMI just to get the class_name
        String id_type = idtok.nextToken(); 

        if (id_type.equals("RMI")) {
            m_rmi_flag = true;
            // For RMI ids the second token is used verbatim as the class name.
            class_name = idtok.nextToken();
        } else if (id_type.equals("IDL")) {
            String package_path = idtok.nextToken();
            // Delimiters are returned as tokens so each "/" can be turned into a ".".
            StringTokenizer pathtok = new StringTokenizer(package_path, "/", true);
            if (pathtok.countTokens() > 0) {
                // We will use the first token to see if it is
                // "omg.org" which we need to override to be
                // "org.omg"
                class_name = pathtok.nextToken();
                if (class_name.equals("omg.org")) {
                    class_name = "org.omg";
                }
                // Grab the rest of the tokens until we run out
                while (pathtok.hasMoreTokens()) {
                    String next = pathtok.nextToken();
                    if (next.equals("/")) {
                        class_name += ".";
                    } else {
                        class_name += next;
                    }
                }
            }
        }
        // Null for any prefix other than RMI or IDL.
        return class_name;
    }

    /**
     * Uses the thread's context class loader when one is set, otherwise the caller's loader; any
     * load failure yields null.
     */
    public Class get_class(String name) {
	Class c = null;
	ClassLoader ccl = Thread.currentThread().getContextClassLoader();
	try {
            if (ccl == null) {
	        c = Class.forName(name);
	    } else {
	        c = Class.forName(name, true, ccl);
            }
	} catch (Exception e) {
	}
	return c;
    }

    public String id() {
        return m_id;
    }

    public boolean is_rmi() {
        return m_rmi_flag;
    }

    public Class load_class() {
        return get_class(m_class_name);
    }

    public Class load_helper() {
         // Appends a suffix to the class name, e.g. org.omg.CORBA.Any becomes
         // org.omg.CORBA.AnyHelper.
         String package_name = new String(m_class_name);
         package_name += "Helper";
         return get_class(package_name);
    }

    public Class load_value_factory() {
         String package_name = new String(m_class_name);
         package_name += "DefaultFactory";
         return get_class(package_name);
    }

    // Overridden Object methods

    public String toString() {
        return "RepositoryId id=" + m_id;
    }

    private String m_id;
    private String m_class_name;
    private boolean m_rmi_flag;

}
