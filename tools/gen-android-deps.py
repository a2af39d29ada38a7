#!/usr/bin/env python3
"""Writes a flat, pinned list of Android libraries as a Maven POM (a lock list).

Gradle-published AndroidX POMs name AAR-only artifacts without <type>aar</type> and have
Kotlin-multiplatform roots without files, so Maven cannot follow them transitively. This
collects the whole graph once (maven-dependency-plugin 3.x tree only reads POMs), drops
the roots, and writes every remaining node with its real type and no transitive deps.

usage: gen-android-deps.py SEEDS PINS TEMPLATE OUT [SKIP_POM...]
"""
import os, re, subprocess, sys, tempfile, zipfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def read_list(path):
    out = []
    for line in open(path):
        line = line.split("#", 1)[0].strip()
        if line:
            out.append(line.split(":"))
    return out


def pom_of(g, a, v):
    p = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    try:
        return ET.parse(p).getroot()
    except (OSError, ET.ParseError):
        return None


def node_type(g, a, v):
    root = pom_of(g, a, v)
    if root is None:
        sys.exit(f"POM missing: {g}:{a}:{v}")
    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    if packaging == "pom":
        return None
    for d in root.iter(NS + "dependency"):
        da = d.findtext(NS + "artifactId") or ""
        if da in (a + "-android", a + "-jvm", a + "-desktop"):
            return None  # a multiplatform root: its platform artifact stands in the graph
    return "aar" if packaging == "aar" else "jar"


def dep_xml(g, a, v, t, excl=True):
    s = f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if t != "jar":
        s += f"<type>{t}</type>"
    if excl:
        s += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    return s + "</dependency>"


SKIP_GROUPS = re.compile(r"^org\.jetbrains\.(kotlin|compose(\..*)?|skiko|androidx\..*)$")  # stdlib; JetBrains' redirects to AndroidX


def missing_files(nodes, tmp):
    """The nodes whose file the registry does not serve (multiplatform roots whose POM names no platform artifact)."""
    deps = "".join(dep_xml(g, a, v, t) for g, a, v, t in nodes)
    with open(os.path.join(tmp, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f"<groupId>seed</groupId><artifactId>check</artifactId><version>1</version><dependencies>{deps}</dependencies></project>")
    r = subprocess.run(["mvn", "-B", "-U", "-f", os.path.join(tmp, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"], capture_output=True, text=True)
    found = set(re.findall(r"([\w.\-]+):([\w.\-]+):(?:jar|aar):[\w.\-]+ \(absent\)", r.stdout))
    found |= set(re.findall(r"Could not find artifact ([\w.\-]+):([\w.\-]+):", r.stdout))
    found |= set(re.findall(r"for project \S+: ([\w.\-]+):([\w.\-]+):(?:jar|aar):\S+ was not found", r.stdout))
    for part in re.findall(r"could not be resolved: (.*?): \S+ was not found", r.stdout):
        found |= set(re.findall(r"([\w.\-]+):([\w.\-]+):(?:jar|aar):[\w.\-]+", part))
    if r.returncode and not found:
        sys.exit(r.stdout[-3000:])
    for g, a, v, t in nodes:  # a jar with no classes is a multiplatform root's metadata
        path = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{t}")
        if (g, a) not in found and t == "jar" and os.path.exists(path):
            with zipfile.ZipFile(path) as z:
                if not any(n.endswith(".class") for n in z.namelist()):
                    found.add((g, a))
    return found


def main():
    seeds, pins, template, out = sys.argv[1:5]
    skip = set()
    for f in sys.argv[5:]:  # libraries another lock list holds already
        for d in ET.parse(f).getroot().iter(NS + "dependency"):
            skip.add((d.findtext(NS + "groupId"), d.findtext(NS + "artifactId")))
    seeds = read_list(seeds)
    pins = read_list(pins)
    managed = []
    for g, a, v in pins:
        for suffix in ("", "-android", "-jvm"):
            for t in ("jar", "aar"):
                managed.append(dep_xml(g, a + suffix, v, t, excl=False))
    deps = [dep_xml(s[0], s[1], s[2], s[3] if len(s) > 3 else "jar", excl=False) for s in seeds]
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    "<groupId>seed</groupId><artifactId>seed</artifactId><version>1</version>"
                    f"<dependencyManagement><dependencies>{''.join(managed)}</dependencies></dependencyManagement>"
                    f"<dependencies>{''.join(deps)}</dependencies></project>")
        tree = os.path.join(tmp, "tree.txt")
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(tmp, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                        f"-DoutputFile={tree}"], check=True)
        lines = open(tree).read().splitlines()[1:]
    nodes = {}
    skip_below = None  # Robolectric and what it brings: the app names its own version
    for line in lines:
        depth = len(re.match(r"[| +\\-]*", line).group(0))
        if skip_below is not None and depth > skip_below:
            continue
        skip_below = depth if ":org.robolectric:" in ":" + line.lstrip("| +\\-") else None
        if skip_below is not None:
            continue
        m = re.search(r"([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([\w.\-]+):(\w+)", line)
        if m:
            g, a, _, v, _ = m.groups()
            nodes[(g, a)] = v
    chosen = []
    for (g, a), v in sorted(nodes.items()):
        if SKIP_GROUPS.match(g) or (g, a) in skip:
            continue
        t = node_type(g, a, v)
        if t:
            chosen.append((g, a, v, t))
    with tempfile.TemporaryDirectory() as tmp:
        # a root without classes: take its Android artifact, else its JVM one, else nothing
        for _ in range(20):
            absent = missing_files(chosen, tmp)
            if not absent:
                break
            nxt = []
            for g, a, v, t in chosen:
                if (g, a) not in absent:
                    nxt.append((g, a, v, t))
                elif a.endswith("-android"):
                    nxt.append((g, a[:-len("-android")] + "-jvm", v, "jar"))
                elif not a.endswith("-jvm"):
                    nxt.append((g, a + "-android", v, "aar"))
            chosen = nxt
        else:
            sys.exit(f"files missing: {sorted(absent)}")
    body = ["    " + dep_xml(*c) for c in sorted(chosen)]
    text = open(template).read().replace("<!--DEPS-->", "\n".join(body))
    open(out, "w").write(text)
    print(f"{out}: {len(body)} libraries")


if __name__ == "__main__":
    main()
