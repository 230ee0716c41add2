package com.gallerel.corba.util;

public class MinorCodeLookup extends SystemExceptionDisplayHelper {

    private static Integer m_minor_code;
    private static String m_except_type;

    public MinorCodeLookup() {
        super();
    }


    /**
     * Reads the static minor code and exception type set by read_command_line_args, so the
     * arguments must be parsed first. Example: minor code 0x50A masks to 0x500, giving resource
     * path /com/gallerel/corba/IT_POA_MinorCodes/<type>.
     */
    public static String display_reason(){

        Integer sub = new Integer(SystemExceptionDisplayHelper.get_subsystem(m_minor_code));
        String keyClearText;

        if (m_subsystem_list.get(sub) != null) {
            keyClearText = (String)m_subsystem_list.get(sub);
            return SystemExceptionDisplayHelper.get_minor_code_meaning
                ("/com/gallerel/corba/"+ (String)m_subsystem_list.get(sub) + "/" + m_except_type, m_minor_code);
        } else {
            // Subsystem byte not in the table, so no meaning file is tried.
            return UtilExceptionMessages.MINOR_CODE_NOT_FOUND_MSG;
        }

    }


    public static void main(String[] args) {
        MinorCodeLookup lookitup = new MinorCodeLookup();
        try {
            lookitup.read_command_line_args(args);
        } catch (Exception ex) {
            lookitup.print_usage();
            System.exit(0);
        }

        // Strips everything up to the last dot, so a dotted meaning prints only its final segment.
        String excp_string = SystemExceptionDisplayHelper.exception_string_filter(display_reason());

        // don't print if the exception string contains more than one word
        if (excp_string.indexOf(" ") == -1){
            System.out.print(UtilExceptionMessages.MEANING_FOR_MINOR_CODE_MSG+"\"");
            System.out.println(excp_string+"\"\n");
        } else {
            // this is due to an invalid minor code/exception type combination entered
            System.out.println(UtilExceptionMessages.INVALID_COMBINATION_MSG+"\n");
        }
    }

    private void print_usage() {

        System.out.println(
"\nusage: \n" +
"\tjava com.gallerel.corba.util.MinorCodeLookup -minor_code <minorcode value> "+
"-exception_type <COMM_FAILURE>\n" 
        );
    }

    private void read_command_line_args(String[] args) throws Exception {
        if (args == null)
            return;

        // exit if # of elements in the args array is not equal to 4
        if (args.length != 4) {
            print_usage();
            System.exit(0);
        }

        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            if ("-minor_code".equals(arg) && (i+1) < args.length) {
                // A non-numeric value throws NumberFormatException, which main turns into the
                // usage text and exit.
                m_minor_code = new Integer(args[i+1]);
            } else if ("-exception_type".equals(arg) && (i+1) < args.length) {
                m_except_type = args[i+1];
            } else if ("?".equals(arg) ||
                       "help".equalsIgnoreCase(arg)) {
                // Help only prints usage; parsing goes on, and with four arguments present lookup
                // still runs.
                print_usage();
            }
	}
    }
}
