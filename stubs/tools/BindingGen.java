/*
 * Stands in for the data-binding compiler of the Android Gradle plugin, which can't be had here.
 * Run in generate-sources as a single-file program:
 *
 *   java stubs/tools/BindingGen.java src/main/res target/generated-sources/databinding
 *
 * For each res/layout/NAME.xml it writes <pkg>.databinding.<Name>Binding:
 *  - a root carrying android:tag="layout/NAME_0" makes a data-binding layout: an abstract
 *    <Name>Binding extends androidx.databinding.ViewDataBinding, and <Name>BindingImpl, which the
 *    app's DataBinderMapperImpl builds for the tag;
 *  - any other layout gets a plain view binding (final <Name>Binding with getRoot()).
 * Each view with an android:id gives a public final field (camel case, type from the tag); an
 * <include> with an id gives the included layout's binding. Static inflate(inflater),
 * inflate(inflater, parent, attachToParent) and bind(view).
 *
 * aapt compiles these layouts as they stand, so the data-binding parts are written in the tools
 * namespace, which aapt drops from the compiled layout (here given the prefix "bind"):
 *   on the root   bind:variables="name:fully.qualified.Type, other:Type2"   (the <data><variable>s)
 *   on a view     bind:attr="@{name}" or bind:attr="@{name.property}"
 *                 bind:onClick="@{name::method}" (a listener calling name.method(view))
 *   on an include bind:variable="@{name}" hands the variable on to the included layout's binding
 * A view expression calls the project's @BindingAdapter named "attr" (found in the Java sources
 * beside res/) with the view and the value, else the view's setAttr(value), when the bindings
 * execute. It writes <pkg>.BR too: _all = 0 and the variable names in sorted order from 1.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BindingGen {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final Pattern EXPR = Pattern.compile("@\\{\\s*([A-Za-z_][A-Za-z0-9_]*)(?:\\.([A-Za-z_][A-Za-z0-9_]*))?\\s*\\}");
    /** A listener binding: @{variable::method}. */
    static final Pattern METHOD_REF = Pattern.compile("@\\{\\s*([A-Za-z_][A-Za-z0-9_]*)::([A-Za-z_][A-Za-z0-9_]*)\\s*\\}");

    static String pkg;
    static Path javaDir;
    /** attribute name -> "pkg.Class.method" of a static @BindingAdapter */
    static final Map<String, String> adapters = new TreeMap<>();

    record Var(String name, String type) {}
    record Bound(String field, String type, String id, String include) {}
    record Expr(String target, String attr, String var, String prop) {}

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java BindingGen.java <res dir> <out dir>");
            System.exit(2);
        }
        Path res = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Path manifest = res.resolveSibling("AndroidManifest.xml");
        pkg = Files.exists(manifest) ? parse(manifest).getAttribute("package") : "";
        if (pkg.isEmpty()) pkg = "com.seldenor";
        javaDir = res.resolveSibling("java");
        if (Files.isDirectory(javaDir)) findAdapters();

        Path outDir = out.resolve(pkg.replace('.', '/')).resolve("databinding");
        if (Files.isDirectory(outDir)) {
            try (Stream<Path> old = Files.list(outDir)) {
                for (Path p : (Iterable<Path>) old::iterator) Files.delete(p);
            }
        }
        Files.createDirectories(outDir);

        TreeSet<String> brNames = new TreeSet<>();
        List<Path> layouts = new ArrayList<>();
        Path layoutDir = res.resolve("layout");
        if (Files.isDirectory(layoutDir)) {
            try (Stream<Path> s = Files.list(layoutDir)) {
                s.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(layouts::add);
            }
        }
        for (Path layout : layouts) {
            String name = layout.getFileName().toString().replaceFirst("\\.xml$", "");
            try {
                generate(name, parse(layout), outDir, brNames);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(layout + ": " + e.getMessage(), e);
            }
        }
        writeBr(out, brNames);
        System.out.println("BindingGen: " + layouts.size() + " layouts, " + brNames.size() + " variables");
    }

    static Element parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile()).getDocumentElement();
    }

    static void generate(String name, Element root, Path outDir, TreeSet<String> brNames) throws IOException {
        String cls = className(name) + "Binding";
        boolean dataBinding = ("layout/" + name + "_0").equals(root.getAttributeNS(ANDROID_NS, "tag"));
        boolean merge = root.getTagName().equals("merge");

        List<Var> vars = new ArrayList<>();
        String decl = root.getAttributeNS(TOOLS_NS, "variables");
        for (String v : decl.split("[,;]")) {
            if (v.isBlank()) continue;
            String[] nt = v.trim().split("\\s*:\\s*");
            if (nt.length != 2) throw new IllegalArgumentException("bad variable \"" + v + "\"");
            vars.add(new Var(nt[0], nt[1]));
            brNames.add(nt[0]);
        }
        if (!vars.isEmpty() && !dataBinding) throw new IllegalArgumentException("variables need the layout tag");

        Map<String, Bound> fields = new LinkedHashMap<>();
        List<Expr> exprs = new ArrayList<>();
        collect(root, true, fields, exprs, vars);

        String rootType = merge ? "android.view.View" : viewType(root);
        StringBuilder b = new StringBuilder();
        b.append("// Generated by stubs/tools/BindingGen.java from res/layout/").append(name).append(".xml. Do not edit.\n");
        b.append("package ").append(pkg).append(".databinding;\n\n");
        if (dataBinding) {
            b.append("public abstract class ").append(cls).append(" extends androidx.databinding.ViewDataBinding {\n");
        } else {
            b.append("public final class ").append(cls).append(" {\n");
            b.append("    private final ").append(rootType).append(" rootView;\n");
        }
        for (Bound f : fields.values()) {
            b.append("    public final ").append(f.type).append(' ').append(f.field).append(";\n");
        }
        for (Var v : vars) {
            b.append("    protected ").append(v.type).append(" m").append(cap(v.name)).append(";\n");
        }
        b.append('\n');
        if (dataBinding) {
            b.append("    protected ").append(cls).append("(Object bindingComponent, android.view.View root) {\n");
            b.append("        super(bindingComponent, root, 0);\n");
        } else {
            b.append("    private ").append(cls).append("(android.view.View root) {\n");
            b.append("        this.rootView = (").append(rootType).append(") root;\n");
        }
        for (Bound f : fields.values()) {
            String find = "root.findViewById(" + (f.id.startsWith("android:") ? "android.R.id." + f.id.substring(8)
                    : pkg + ".R.id." + f.id) + ")";
            if (f.include != null) {
                b.append("        this.").append(f.field).append(" = ").append(className(f.include))
                        .append("Binding.bind(").append(find).append(");\n");
            } else {
                b.append("        this.").append(f.field).append(" = ").append(find).append(";\n");
            }
        }
        b.append("    }\n\n");
        if (!dataBinding) {
            b.append("    public ").append(rootType).append(" getRoot() {\n        return rootView;\n    }\n\n");
        }
        for (Var v : vars) {
            b.append("    public ").append(v.type).append(" get").append(cap(v.name)).append("() {\n")
                    .append("        return m").append(cap(v.name)).append(";\n    }\n\n");
            b.append("    public abstract void set").append(cap(v.name)).append('(').append(v.type).append(' ')
                    .append(v.name).append(");\n\n");
        }
        String layoutRef = pkg + ".R.layout." + name;
        if (merge) {
            b.append("    public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n");
            b.append("        inflater.inflate(").append(layoutRef).append(", parent);\n");
            b.append("        return bind(parent);\n    }\n\n");
        } else {
            b.append("    public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) {\n");
            b.append("        return inflate(inflater, null, false);\n    }\n\n");
            b.append("    public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n");
            if (dataBinding) {
                b.append("        return inflateInternal(inflater, ").append(layoutRef)
                        .append(", parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());\n");
            } else {
                b.append("        android.view.View root = inflater.inflate(").append(layoutRef).append(", parent, false);\n");
                b.append("        if (attachToParent) parent.addView(root);\n");
                b.append("        return bind(root);\n");
            }
            b.append("    }\n\n");
        }
        b.append("    public static ").append(cls).append(" bind(android.view.View view) {\n");
        if (dataBinding) {
            b.append("        return (").append(cls).append(") androidx.databinding.ViewDataBinding.bind(")
                    .append("androidx.databinding.DataBindingUtil.getDefaultComponent(), view, ").append(layoutRef).append(");\n");
        } else {
            b.append("        return new ").append(cls).append("(view);\n");
        }
        b.append("    }\n}\n");
        Files.writeString(outDir.resolve(cls + ".java"), b.toString(), StandardCharsets.UTF_8);

        if (dataBinding) writeImpl(name, cls, vars, exprs, outDir);
    }

    static void writeImpl(String name, String cls, List<Var> vars, List<Expr> exprs, Path outDir) throws IOException {
        StringBuilder b = new StringBuilder();
        b.append("// Generated by stubs/tools/BindingGen.java from res/layout/").append(name).append(".xml. Do not edit.\n");
        b.append("package ").append(pkg).append(".databinding;\n\n");
        b.append("public class ").append(cls).append("Impl extends ").append(cls).append(" {\n");
        b.append("    public ").append(cls).append("Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {\n");
        b.append("        super(bindingComponent, root);\n");
        b.append("        invalidateAll();\n    }\n\n");
        for (Var v : vars) {
            b.append("    @Override\n    public void set").append(cap(v.name)).append('(').append(v.type).append(' ').append(v.name).append(") {\n");
            b.append("        this.m").append(cap(v.name)).append(" = ").append(v.name).append(";\n");
            b.append("        requestRebind();\n    }\n\n");
        }
        b.append("    @Override\n    public boolean setVariable(int variableId, Object variable) {\n");
        for (Var v : vars) {
            b.append("        if (").append(pkg).append(".BR.").append(v.name).append(" == variableId) {\n");
            b.append("            set").append(cap(v.name)).append("((").append(v.type).append(") variable);\n");
            b.append("            return true;\n        }\n");
        }
        b.append("        return false;\n    }\n\n");
        b.append("    @Override\n    protected void executeBindings() {\n");
        for (Var v : vars) {
            b.append("        ").append(v.type).append(' ').append(v.name).append(" = m").append(cap(v.name)).append(";\n");
        }
        for (Expr e : exprs) {
            if (e.prop != null && e.prop.startsWith("::")) {
                // Listener binding: the view's listener calls the variable's method with the view.
                b.append("        {\n");
                b.append("        final ").append(type(vars, e.var)).append(" l").append(cap(e.var)).append(" = ").append(e.var).append(";\n");
                b.append("        ").append(e.target).append(".set").append(cap(e.attr)).append("Listener(v -> {\n");
                b.append("            if (l").append(cap(e.var)).append(" != null) l").append(cap(e.var)).append('.').append(e.prop.substring(2)).append("(v);\n");
                b.append("        });\n");
                b.append("        }\n");
                continue;
            }
            String value = e.prop == null ? e.var : e.var + "." + accessor(type(vars, e.var), e.prop);
            String adapter = adapters.get(e.attr);
            String call = adapter != null ? adapter + "(" + e.target + ", " + value + ")"
                    : e.target + ".set" + cap(e.attr) + "(" + value + ")";
            if (e.prop == null) {
                b.append("        ").append(call).append(";\n");
            } else {
                b.append("        if (").append(e.var).append(" != null) {\n");
                b.append("            ").append(call).append(";\n        }\n");
            }
        }
        b.append("    }\n}\n");
        Files.writeString(outDir.resolve(cls + "Impl.java"), b.toString(), StandardCharsets.UTF_8);
    }

    static void collect(Element e, boolean isRoot, Map<String, Bound> fields, List<Expr> exprs, List<Var> vars) {
        String tag = e.getTagName();
        String id = idName(e.getAttributeNS(ANDROID_NS, "id"));
        boolean view = !tag.equals("merge") && !tag.equals("fragment") && !tag.equals("requestFocus") && !tag.equals("tag");
        if (view && id != null && !fields.containsKey(id)) {
            String include = tag.equals("include") ? e.getAttribute("layout").replaceFirst("^@layout/", "") : null;
            String type = include != null ? className(include) + "Binding" : viewType(e);
            fields.put(id, new Bound(fieldName(id), type, id, include));
        }
        if (view) {
            var attrs = e.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                if (!TOOLS_NS.equals(a.getNamespaceURI()) || !a.getNodeValue().startsWith("@{")) continue;
                Matcher ref = METHOD_REF.matcher(a.getNodeValue());
                Matcher m = ref.matches() ? ref : EXPR.matcher(a.getNodeValue());
                if (!m.matches()) throw new IllegalArgumentException("unsupported expression " + a.getNodeValue());
                if (type(vars, m.group(1)) == null) throw new IllegalArgumentException("undeclared variable " + m.group(1));
                String target;
                if (isRoot) target = "((" + viewType(e) + ") getRoot())";
                else if (id != null) target = "this." + fieldName(id); // an <include>: its binding's setter
                else throw new IllegalArgumentException("a view with an expression needs an android:id");
                exprs.add(new Expr(target, a.getLocalName(), m.group(1), m == ref ? "::" + m.group(2) : m.group(2)));
            }
        }
        if (tag.equals("include")) return;
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element ce) collect(ce, false, fields, exprs, vars);
        }
    }

    static String type(List<Var> vars, String name) {
        for (Var v : vars) if (v.name.equals(name)) return v.type;
        return null;
    }

    /** The Java form that reads property prop of type, from the type's source beside res/. */
    static String accessor(String type, String prop) {
        String c = cap(prop);
        String src = "";
        for (String ext : new String[] {".java", ".kt"}) {
            Path p = javaDir.resolve(type.replace('.', '/') + ext);
            try {
                if (Files.exists(p)) src = Files.readString(p);
            } catch (IOException ignored) {
            }
        }
        if (src.contains(" is" + c + "(")) return "is" + c + "()";
        if (src.contains(" get" + c + "(")) return "get" + c + "()";
        if (src.contains(" " + prop + "(")) return prop + "()";
        if (Pattern.compile("public\\s+[\\w.<>,\\[\\] ]+\\s" + prop + "\\s*[;=]").matcher(src).find()) return prop;
        if (prop.matches("is[A-Z].*")) return prop + "()";
        return "get" + c + "()";
    }

    /** Static @BindingAdapter methods of the Java sources: attribute name -> Class.method. */
    static void findAdapters() throws IOException {
        Pattern ann = Pattern.compile("@BindingAdapter\\s*\\(\\s*(?:value\\s*=\\s*)?\\{?\\s*\"([^\"]+)\"[^)]*\\)\\s*"
                + "(?:public\\s+)?static\\s+\\w+\\s+(\\w+)\\s*\\(");
        try (Stream<Path> s = Files.walk(javaDir)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java"))::iterator) {
                String src = Files.readString(p);
                if (!src.contains("@BindingAdapter")) continue;
                String cls = javaDir.relativize(p).toString().replaceFirst("\\.java$", "").replace('/', '.');
                Matcher m = ann.matcher(src);
                while (m.find()) adapters.put(m.group(1).replaceFirst("^\\w+:", ""), cls + "." + m.group(2));
            }
        }
    }

    static void writeBr(Path out, TreeSet<String> names) throws IOException {
        StringBuilder b = new StringBuilder();
        b.append("// Generated by stubs/tools/BindingGen.java. Do not edit.\n");
        b.append("package ").append(pkg).append(";\n\npublic class BR {\n");
        b.append("    public static final int _all = 0;\n");
        int i = 1;
        for (String n : names) b.append("    public static final int ").append(n).append(" = ").append(i++).append(";\n");
        b.append("}\n");
        Path dir = out.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("BR.java"), b.toString(), StandardCharsets.UTF_8);
    }

    static String viewType(Element e) {
        String tag = e.getTagName();
        if (tag.equals("view")) tag = e.getAttribute("class");
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            default:
                return "android.widget." + tag;
        }
    }

    static String idName(String id) {
        if (id == null || id.isEmpty()) return null;
        return id.replaceFirst("^@\\+?(android:)?id/", "$1");
    }

    static String fieldName(String id) {
        String bare = id.replaceFirst("^android:", "");
        String c = className(bare);
        // An id written with a capital first letter keeps it (id ProgressBar gives field ProgressBar).
        return Character.isUpperCase(bare.charAt(0)) ? c : Character.toLowerCase(c.charAt(0)) + c.substring(1);
    }

    static String className(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) if (!part.isEmpty()) sb.append(cap(part));
        return sb.toString();
    }

    static String cap(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
