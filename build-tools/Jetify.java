/*
 * Rewrites a jar's class files so that every support-library name in their constant pools is
 * replaced by the matching AndroidX name. main passes each path to jetifyJar, which copies every
 * entry into a new archive and sends each .class entry through jetifyClass. jetifyClass walks the
 * constant pool, maps each Utf8 constant with map and copies every other byte unchanged. The new
 * archive replaces the jar only when at least one class changed; otherwise it is deleted.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * What Android's build does with "android.enableJetifier" for a library compiled against the old support
 * library (SmartRefreshLayout 2.x): points its classes' references at the AndroidX classes of the same name.
 * Only class-file constants change (class names, descriptors, signatures).
 * Usage: java build-tools/Jetify.java classes.jar   (the jar is rewritten in place when it refers to android/support)
 */
public class Jetify {
    /** old prefix -> new prefix, the more specific first */
    private static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        for (String path : args) {
            jetifyJar(new File(path));
        }
    }

    private static void jetifyJar(File jar) throws IOException {
        // The copy is written next to the jar as "<jar>.jetified", and the original is not touched
        // until the copy is complete.
        File out = new File(jar.getPath() + ".jetified");
        boolean changed = false;
        try (ZipFile zip = new ZipFile(jar); ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                byte[] data;
                try (InputStream in = zip.getInputStream(e)) {
                    data = in.readAllBytes();
                }
                if (e.getName().endsWith(".class")) {
                    byte[] mapped = jetifyClass(data);
                    // This is a reference comparison. jetifyClass returns the very same array when
                    // no constant changed, so this is true only for a class it rebuilt.
                    changed |= mapped != data;
                    data = mapped;
                }
                // Only the entry's name carries over. The bytes are written with ZipOutputStream's
                // default entry settings, not the original entry's.
                zos.putNextEntry(new ZipEntry(e.getName()));
                zos.write(data);
                zos.closeEntry();
            }
        }
        // This runs after both archives are closed, so the copy is complete before it replaces the
        // jar. A jar with no changed class keeps its original bytes.
        if (changed) {
            Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + jar);
        } else {
            Files.delete(out.toPath());
        }
    }

    /** The class with its constant pool's strings mapped; the same array when nothing refers to android/support. */
    static byte[] jetifyClass(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        // The 256 spare bytes are for names that get longer, such as the AppBarLayout row; the
        // buffer still grows if it needs more.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt()); // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        // constant_pool_count is one more than the last usable index, and index 0 holds no entry,
        // so the loop runs from 1 to count - 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: { // Utf8
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // class file's Utf8 constant, so an unmapped entry is written back byte for
                    // byte.
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                }
                // Each of these tags is followed by a single two-byte pool index.
                case 7: case 8: case 16: case 19: case 20: // Class, String, MethodType, Module, Package
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A one-byte reference kind comes first, then a two-byte pool index.
                case 15: // MethodHandle
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Integer, Float, Fieldref, Methodref, InterfaceMethodref, NameAndType, Dynamic
                // and InvokeDynamic each carry exactly four bytes after the tag.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: // 4-byte entries
                    out.writeInt(in.readInt());
                    break;
                // Long and Double take two pool indexes, so i is advanced once more to skip the
                // index that has no entry of its own.
                case 5: case 6: // Long, Double: two slots
                    out.writeLong(in.readLong());
                    i++;
                    break;
                // Without the size of an unknown entry the rest of the pool can't be read, so the
                // whole run stops with this exception.
                default:
                    throw new IOException("unknown constant tag " + tag);
            }
        }
        // Returning the input array itself is what lets jetifyJar recognise an unchanged class by
        // identity.
        if (!changed) {
            return cls;
        }
        // Every constant keeps its index, so the fields, methods and attributes after the pool can
        // be copied without being parsed.
        out.write(in.readAllBytes()); // the rest refers to constants by index only
        out.flush();
        return buf.toByteArray();
    }

    private static String map(String s) {
        // Every Utf8 constant passes through here, string literals included, not only class names.
        if (!s.contains("android/support/")) {
            return s;
        }
        // Rows are applied in MAP's order. "Landroid/support/v4/view/ViewPager;" is turned into
        // androidx/viewpager/widget/ViewPager by the first row, so the second row's prefix no
        // longer matches it. In the reverse order it would become androidx/core/view/ViewPager.
        for (String[] m : MAP) {
            // replace changes every occurrence, so a descriptor that names several support classes
            // has all of them mapped.
            s = s.replace(m[0], m[1]);
        }
        return s;
    }
}
