package fr.dalmeren.signrainbow.utils;

/**
 * Checks on the type of a command argument.
 */
public class Type {

    public static boolean isInteger(String text) {

        try {

            Integer.parseInt(text);

            return true;

        } catch (NumberFormatException e) {

            return false;

        }

    }

}
