package com.gallerel.corba.art.artimpl;

/**
 * Pick up ORB properties from the supplied args.
 * <p>
 * We iterate over the supplied arguments looking for ones which are
 * prefixed by '-' and followed by a property name. The property's value is
 * either the remainder of the same argument or, if nothing follows the
 * name, the next argument.
 * </p>
 */
class ArgsPropertyHandler extends PropertyHandler
{
    /**
     * Stays null when no args were given; filter then leaves every value unchanged.
     */
    private String[] m_args;

    ArgsPropertyHandler(String[] args) {
        m_args = args;
    }
    
    /**
     * property_values must be at least as long as properties. An entry changes only when a
     * matching argument is found, so a later match overwrites an earlier one.
     */
    public void filter(String[] properties, String[] property_values) {
        if (m_args == null) {
            return;
        }
        for (int upto = 0 ; upto < m_args.length ; upto++) {
            if (m_args[upto].startsWith("-")) {
                String arg = m_args[upto].substring(1);
                for (int which = 0 ; which < properties.length ; which++) {
                    // Prefix match: for property "ORBid", both "-ORBidfoo" and "-ORBid foo" give
                    // "foo". If one name is a prefix of another, the one listed first wins.
                    if (arg.startsWith(properties[which])) {
                        if (properties[which].length() == arg.length()) {
                            // assume arg value is the next argument - if one exists
                            if (upto < (m_args.length - 1)) {
                                // The value argument is not skipped, so the next pass also checks
                                // it as a flag. A bare flag in last position sets nothing.
                                property_values[which] = m_args[upto + 1];
                            }
                        }
                        else {
                            // suck value out of this argument
                            property_values[which] =
                                arg.substring(properties[which].length());
                        }
                        break;
                    }
                }
            }
        }
    }
}
