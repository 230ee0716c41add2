/*
 * Plain data struct whose nine public fields StartUpInformationHelper marshals in declaration
 * order. The all-arguments constructor stores each reference as given, and the no-argument
 * constructor leaves every field null.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.portable.IDLEntity;

public final class StartUpInformation
    implements IDLEntity
{

    public String pathname;
    public String arguments[];
    public String env_variables[];
    public String user;
    public String group;
    public String file_creation_permissions;
    public String current_directory;
    public String resource_limits;
    /**
     * Each inner array is one SecurityItem, sent as a length-prefixed octet sequence.
     */
    public byte security_details[][];

    public StartUpInformation()
    {
    }

    public StartUpInformation(String pathname, String arguments[], String env_variables[], String user, String group, String file_creation_permissions,
            String current_directory, String resource_limits, byte security_details[][])
    {
        this.pathname = pathname;
        this.arguments = arguments;
        this.env_variables = env_variables;
        this.user = user;
        this.group = group;
        this.file_creation_permissions = file_creation_permissions;
        this.current_directory = current_directory;
        this.resource_limits = resource_limits;
        this.security_details = security_details;
    }
}
