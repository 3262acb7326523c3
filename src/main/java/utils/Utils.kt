package utils

object Utils {
    /** Whether the class can be loaded, i.e. its SDK is part of the game. */
    fun isPresent(className: String): Boolean =
        try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    /**
     * An empty text gives a list holding one empty string.
     */
    fun split(text: String, delimiter: Char): List<String> = text.split(delimiter)
}
