/*
 * Keeps the RoomDatabase for UcropEntiyDao; that DAO declares no methods, so nothing else is
 * built.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UcropEntiyDao_Impl extends UcropEntiyDao {
  private final RoomDatabase __db;

  public UcropEntiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
