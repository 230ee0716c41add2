/*
 * Listener subtype with one callback per kind of change. Each typed *_changed method receives the
 * variable name with its old and new values, while variable_added and variable_removed carry only
 * the name.
 */
package com.gallerel.corba.IT_Config;

public interface VariableListener extends Listener
{
    void boolean_changed(String varName, boolean oldValue, boolean newValue);
    void double_changed(String varName, double oldValue, double newValue);
    void list_changed(String varName, String oldValue[], String newValue[]);
    void long_changed(String varName, int oldValue, int newValue);
    void string_changed(String varName, String oldValue, String newValue);
    void variable_added(String varName);
    void variable_removed(String varName);
}
