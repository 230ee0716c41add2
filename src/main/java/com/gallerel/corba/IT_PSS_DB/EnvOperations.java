/*
 * Methods that both Env stubs and local servants implement, none with arguments.
 */
package com.gallerel.corba.IT_PSS_DB;

public interface EnvOperations {
  String name();
  void pre_backup();
  void post_backup();
  void checkpoint();
}
