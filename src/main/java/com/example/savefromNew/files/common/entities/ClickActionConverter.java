/*
 * Maps click codes 1, 2 and 3 to the names SINGLE, LONG and MENU and back, so toName and fromName
 * invert each other on those three codes. unmodifiableCopy freezes a snapshot of a HashMap.
 */
package com.example.savefromNew.files.common.entities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ClickActionConverter {
  /**
   * Copying first means later changes to the argument do not show through, and writes to the
   * result throw UnsupportedOperationException.
   */
  public static Map unmodifiableCopy(HashMap hashMap) {
    Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(hashMap));
    return unmodifiableMap;
  }

  public static String toName(int code) {
    if (code == 1) {
      return "SINGLE";
    }
    if (code == 2) {
      return "LONG";
    }
    if (code == 3) {
      return "MENU";
    }
    // Any code outside 1 to 3 reaches throw null, which raises a NullPointerException.
    throw null;
  }

  public static int fromName(String name) {
    Objects.requireNonNull(name, "Name is null");
    if (name.equals("SINGLE")) {
      return 1;
    }
    if (name.equals("LONG")) {
      return 2;
    }
    if (name.equals("MENU")) {
      return 3;
    }
    throw new IllegalArgumentException("No enum constant com.example.savefromNew.files.common.entities.ClickAction." + name);
  }
}
