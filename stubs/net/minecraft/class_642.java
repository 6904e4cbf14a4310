// Stand-in for the game's server entry (class_642): only its address.
package net.minecraft;

public class class_642 {
    public final String field_3761;

    public class_642(String address) { this.field_3761 = address; }
}
