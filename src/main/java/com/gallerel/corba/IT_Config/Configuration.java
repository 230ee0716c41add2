/*
 * CORBA object interface for reading named, typed variables and watching them for changes. Each
 * get_* method takes a variable name and delivers the value through the matching holder, returning
 * a boolean and declaring TypeMismatch. register_listener binds a Listener to a root variable and
 * a ListenerTargetRange. It returns a ListenerRegistration whose unregister ends the binding, and
 * it may throw TargetNotFound.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface Configuration extends org.omg.CORBA.Object
{
    public abstract boolean get_boolean(String inVarName, BooleanHolder outValue) throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
    public abstract boolean get_double(String inVarName, DoubleHolder outValue) throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
    public abstract boolean get_list(String inVarName, ConfigListHolder outValue) throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
    public abstract boolean get_long(String inVarName, IntHolder outValue) throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
    public abstract boolean get_string(String inVarName, StringHolder outValue) throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
    public abstract ListenerRegistration register_listener(String inRootVar, ListenerTargetRange inListenerTargetRange, Listener inListener) throws TargetNotFound;
    public abstract void shutdown();
}
