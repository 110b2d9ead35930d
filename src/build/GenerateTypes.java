/*
 * Reads a type list and writes Java source text for each non-blank line. Each type gets an
 * interface with getter and setter pairs, an implementation class with private fields and a
 * reflection-based toString, and two Jackson JSON serializers. main parses each line into a type
 * name and name/type pairs. generate builds the member text in one pass over the fields and hands
 * it on. serializer and write emit the files under out/iip/<package>. Lines are handled
 * independently, so a type named twice overwrites its earlier files.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates the data types ({@code iip.datatypes}) and their serializers ({@code iip.serializers}) from the
 * type list. Each line of the list names a type and then its fields as {@code name:JavaType}. Run at
 * {@code generate-sources} as {@code java GenerateTypes.java <types.txt> <output dir>}.
 */
public class GenerateTypes {

    /**
     * Every overriding member is built as this prefix followed by its return type and signature.
     * The leading newline leaves a blank line between consecutive members. The serializer's first
     * member drops that newline with substring(1), because the text before it already ends with a
     * blank line.
     */
    private static final String INHERIT = "\n    /**\n     * {@inheritDoc}\n     */\n    @Override\n    public ";

    /**
     * Generates the sources.
     *
     * @param args the type list and the output folder
     * @throws IOException in case that reading or writing fails
     */
    public static void main(String[] args) throws IOException {
        // args[1] is the output folder and args[0] the type list; with fewer than two arguments
        // this throws ArrayIndexOutOfBoundsException.
        Path out = Path.of(args[1]);
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            // Splitting on whitespace runs means a field type must not contain whitespace.
            // Example: "OpcOut currentState:String machineOn:boolean" gives parts [OpcOut,
            // currentState:String, machineOn:boolean].
            String[] parts = line.trim().split("\\s+");
            // A blank or whitespace-only line trims to "", and splitting that yields the single
            // element "", so the line is skipped.
            if (parts[0].isEmpty()) {
                continue;
            }
            List<String[]> fields = new ArrayList<>();
            for (int p = 1; p < parts.length; p++) {
                // The first element is the field name and the second its type. A part without a
                // colon yields one element, so generate fails at field[1].
                fields.add(parts[p].split(":"));
            }
            generate(out, parts[0], fields);
        }
    }

    /**
     * Generates the interface, the implementation and both serializers of a type.
     *
     * @param out the output folder
     * @param type the type name
     * @param fields the fields as pairs of name and Java type
     * @throws IOException in case that writing fails
     */
    private static void generate(Path out, String type, List<String[]> fields) throws IOException {
        // Fields and methods are collected separately so that all fields precede all methods in
        // the implementation, even though each loop pass yields both.
        StringBuilder itf = new StringBuilder();
        StringBuilder vars = new StringBuilder();
        StringBuilder impl = new StringBuilder();
        for (String[] field : fields) {
            String name = field[0];
            String jType = field[1];
            // Produces bean accessor names, for example currentState gives getCurrentState and
            // setCurrentState. Booleans also get "get", not "is". An empty name makes charAt(0)
            // throw.
            String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            itf.append("\n    /**\n     * Returns the value of {@code ").append(name).append("}.\n     *\n")
                .append("     * @return the value\n     */\n    public ").append(jType).append(" get").append(cap)
                .append("();\n\n    /**\n     * Changes the value of {@code ").append(name).append("}.\n     *\n")
                .append("     * @param value the new value\n     */\n    public void set").append(cap).append("(")
                .append(jType).append(" value);\n");
            vars.append("\n    private ").append(jType).append(" ").append(name).append(";\n");
            impl.append(INHERIT).append(jType).append(" get").append(cap).append("() {\n")
                .append("        return ").append(name).append(";\n    }\n").append(INHERIT).append("void set")
                .append(cap).append("(").append(jType).append(" value) {\n        this.").append(name)
                .append(" = value;\n    }\n");
        }
        write(out, "datatypes", type, "/**\n * The data type {@code " + type + "}.\n */\npublic interface "
            + type + " {\n" + itf + "}\n");
        // This toString produces text such as OpcOutImpl[currentState=Setup,machineOn=false],
        // which the tests search for in the log.
        write(out, "datatypes", type + "Impl", "import org.apache.commons.lang3.builder.ReflectionToStringBuilder;\n"
            + "import de.iip_ecosphere.platform.services.environment.IipStringStyle;\n\n"
            + "/**\n * The implementation of {@link " + type + "}.\n */\npublic class " + type + "Impl implements "
            + type + " {\n" + vars + impl + INHERIT + "String toString() {\n"
            + "        return ReflectionToStringBuilder.toString(this, IipStringStyle.SHORT_STRING_STYLE);\n"
            + "    }\n}\n");
        // One serializer is typed to the interface and one to the implementation. Both read into
        // the implementation class, because Jackson cannot instantiate an interface.
        serializer(out, type, type);
        serializer(out, type, type + "Impl");
    }

    /**
     * Generates a JSON serializer for {@code type}, which reads into the implementation of {@code base}.
     *
     * @param out the output folder
     * @param base the type name
     * @param type the type name or the name of its implementation
     * @throws IOException in case that writing fails
     */
    private static void serializer(Path out, String base, String type) throws IOException {
        // FAIL_ON_EMPTY_BEANS is disabled so that a type listed without fields serializes to {}
        // instead of throwing. The mapper is a static shared by all calls.
        write(out, "serializers", type + "Serializer", "import java.io.IOException;\n\n"
            + "import com.fasterxml.jackson.databind.ObjectMapper;\n"
            + "import com.fasterxml.jackson.databind.SerializationFeature;\n"
            + "import de.iip_ecosphere.platform.transport.serialization.Serializer;\n"
            + "import iip.datatypes." + base + ";\nimport iip.datatypes." + base + "Impl;\n\n"
            + "/**\n * Serializes {@link " + type + "} as JSON.\n */\npublic class " + type
            + "Serializer implements Serializer<" + type + "> {\n\n"
            + "    private static final ObjectMapper MAPPER = new ObjectMapper()\n"
            + "        .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);\n\n"
            + INHERIT.substring(1) + "byte[] to(" + type + " data) throws IOException {\n"
            + "        return MAPPER.writeValueAsBytes(data);\n    }\n"
            + INHERIT + type + " from(byte[] data) throws IOException {\n"
            + "        return MAPPER.readValue(data, " + base + "Impl.class);\n    }\n"
            + INHERIT + "Class<" + type + "> getType() {\n        return " + type + ".class;\n"
            + "    }\n}\n");
    }

    /**
     * Writes a Java source file.
     *
     * @param out the output folder
     * @param pkg the package below {@code iip}
     * @param name the class name
     * @param body the source after the package declaration
     * @throws IOException in case that writing fails
     */
    private static void write(Path out, String pkg, String name, String body) throws IOException {
        // Example: write(out, "datatypes", "OpcOutImpl", body) creates
        // out/iip/datatypes/OpcOutImpl.java starting with "package iip.datatypes;".
        Path dir = out.resolve("iip").resolve(pkg);
        Files.createDirectories(dir);
        // writeString with default options creates or truncates the file, so a rerun replaces the
        // earlier output.
        Files.writeString(dir.resolve(name + ".java"), "package iip." + pkg + ";\n\n" + body);
    }
}
