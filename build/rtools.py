#!/usr/bin/env python3
"""R class helpers for the aapt v1 build (build/aapt.sh).

public:   read the checked-in R.java files (fields `public static int name = <number>;`) and the
          resource dirs that aapt will compile; write a values/public.xml with one
          <public type=".." name=".." id=".."/> per R field whose resource is defined
          (plus <item type="id"/> for every id used in any res dir, see public()).
          R field names have '.' (and '-') folded to '_', so the real resource name is looked up
          among the defined resources. A non-id field whose resource is not defined gets an empty
          placeholder of its own name (@null, or an empty style) pinned to its number, so that no
          library resource takes that number.
verify:   compare the checked-in numbers with aapt's R.txt (--output-text-symbols); exit 1 if a
          field got another number, or if it has no resource and its number belongs to another
          resource (a field with no resource and an unused number is only a warning).
fixres:   rewrite aapt2-only syntax in unpacked AAR res dirs (in place) so aapt v1 reads them:
          <id name="x"/> -> <item type="id" name="x"/>; no format= on <attr name="android:x">
          (framework attrs cannot be redefined); <dimen>30%</dimen> -> <item type="dimen"
          format="fraction">; <macro name="m">v</macro> removed and every
          @macro/m replaced by v (material >= 1.6 uses macros).
libr:     write the R.java of each library package, holding only the symbols of that library's
          own R.txt (from its AAR) with the values of the app's R.txt, as AGP does. (aapt's
          --extra-packages would write the whole table into every package: 37 x 2 MB here.)
"""
import argparse
import os
import re
import sys
import xml.etree.ElementTree as ET

VALUE_TAGS = {
    'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
    'style': 'style', 'attr': 'attr', 'plurals': 'plurals', 'array': 'array',
    'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable', 'fraction': 'fraction',
}
FIELD = re.compile(r'public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9A-Fa-f]+|\d+)\s*;')
CLASS = re.compile(r'(?:public\s+)?static\s+(?:final\s+)?class\s+(\w+)')


def norm(name):
    return re.sub(r'[.\-:]', '_', name)


def read_rjava(path):
    """-> list of (type, field, id) from an R.java (styleable and non-int fields are skipped)."""
    out, cur = [], None
    text = open(path, encoding='utf-8').read()
    for m in re.finditer(r'%s|%s' % (CLASS.pattern, FIELD.pattern), text):
        if m.group(1):
            cur = m.group(1)
        elif cur and cur != 'styleable':
            out.append((cur, m.group(2), int(m.group(3), 0)))
    return out


def defined_resources(res_dirs, max_res_version):
    defined = {}
    add = lambda t, n: defined.setdefault(t, set()).add(n)
    for res in res_dirs:
        for sub in sorted(os.listdir(res)):
            folder = os.path.join(res, sub)
            if not os.path.isdir(folder):
                continue
            v = re.search(r'-v(\d+)$', sub)
            if v and int(v.group(1)) > max_res_version:
                continue  # aapt --max-res-version drops it
            rtype = sub.split('-')[0]
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                if rtype != 'values':
                    add(rtype, f.split('.')[0])
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8', errors='replace').read()
                for n in re.findall(r'@\+?id/([\w.]+)', text):
                    add('id', n)
                if rtype != 'values':
                    continue
                for e in ET.fromstring(text):
                    name = e.get('name')
                    if not name or ':' in name:
                        continue
                    if e.tag == 'item':
                        if e.get('type'):
                            add(e.get('type'), name)
                    elif e.tag == 'declare-styleable':
                        for a in e.findall('attr'):
                            an = a.get('name', '')
                            if ':' not in an and (a.get('format') or len(a)):
                                add('attr', an)
                    elif e.tag in VALUE_TAGS:
                        add(VALUE_TAGS[e.tag], name)
    return defined


def public(args):
    defined = defined_resources(args.res, args.max_res_version)
    defined.setdefault('id', set())
    lines, skipped, seen = [], [], {}
    for rjava in args.rjava:
        for rtype, field, rid in read_rjava(rjava):
            names = sorted(n for n in defined.get(rtype, ()) if norm(n) == field)
            if len(names) > 1:
                sys.exit('rtools: %s.%s matches several resources: %s' % (rtype, field, names))
            if rtype == 'id':
                names = names or [field]
                defined['id'].add(names[0])
            if not names:
                skipped.append('%s.%s (0x%08x) in %s' % (rtype, field, rid, rjava))
                names = [field]
                lines.append('  <style name="%s"/>' % field if rtype == 'style' else
                             '  <item type="%s" name="%s">@null</item>' % (rtype, field))
            key = (rtype, names[0])
            if key in seen:
                if seen[key] != rid:
                    sys.exit('rtools: %s/%s has two numbers: 0x%08x, 0x%08x' % (rtype, names[0], seen[key], rid))
                continue
            seen[key] = rid
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (rtype, names[0], rid))
    # aapt v1 creates @+id/ ids only while it compiles each XML file, after it has checked
    # <public> and in file order, so pinned ids and ids used before their @+id (material's
    # layouts do that) fail; declaring every id found in any res dir in values avoids both.
    lines += ['  <item type="id" name="%s"/>' % n for n in sorted(defined.get('id', ()))]
    with open(args.out, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by build/rtools.py -->\n'
                '<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    print('rtools: pinned %d resources (%d placeholders)' % (len(seen), len(skipped)))


def verify(args):
    rtxt, owner = {}, {}
    for line in open(args.rtxt, encoding='utf-8'):
        p = line.split()
        if len(p) == 4 and p[0] == 'int' and p[1] != 'styleable':
            rtxt[(p[1], p[2])] = int(p[3], 0)
            owner[int(p[3], 0)] = '%s/%s' % (p[1], p[2])
    bad = 0
    for rjava in args.rjava:
        for rtype, field, rid in read_rjava(rjava):
            got = rtxt.get((rtype, field))
            if got == rid:
                continue
            if got is None and rid not in owner:
                # no such resource, and its number is unused: a stale field, harmless
                print('rtools: WARNING %s.%s (0x%08x) has no resource (%s)' % (rtype, field, rid, rjava),
                      file=sys.stderr)
                continue
            bad += 1
            print('rtools: MISMATCH %s.%s checked-in 0x%08x, compiled %s%s (%s)' % (
                rtype, field, rid, 'none' if got is None else '0x%08x' % got,
                ', and 0x%08x is %s' % (rid, owner[rid]) if rid in owner else '', rjava), file=sys.stderr)
    if bad:
        sys.exit('rtools: %d checked-in R ids differ from the compiled resource table' % bad)
    print('rtools: all checked-in R ids match the compiled resource table')


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)


def fixres(args):
    values, others, macros = [], [], {}
    for res in args.dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    path = os.path.join(root, f)
                    (values if os.path.basename(root).startswith('values') else others).append(path)
    texts = {}
    for path in values:
        t = open(path, encoding='utf-8').read()
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
        for m in MACRO.finditer(t):
            macros[m.group(1)] = m.group(2).strip()
        texts[path] = MACRO.sub('', t)
    for path in others:
        texts[path] = open(path, encoding='utf-8').read()
    ref = re.compile(r'@macro/([\w.]+)')
    for path, t in texts.items():
        t2 = ref.sub(lambda m: macros[m.group(1)], t) if macros else t
        with open(path, 'w', encoding='utf-8') as f:
            f.write(t2)
    if macros:
        print('rtools: expanded %d macros' % len(macros))


def read_rtxt(path):
    """-> dict (type, name) -> (javatype, value) from an R.txt."""
    out = {}
    for line in open(path, encoding='utf-8'):
        p = line.rstrip('\n').split(' ', 3)
        if len(p) == 4:
            out[(p[1], p[2])] = (p[0], p[3])
    return out


def libr(args):
    app = read_rtxt(args.rtxt)
    for spec in args.lib:
        pkg, rtxt = spec.split('=', 1)
        if pkg in args.skip:
            continue
        syms = read_rtxt(rtxt)
        by_type, missing = {}, 0
        for (rtype, name), (jtype, _) in sorted(syms.items()):
            got = app.get((rtype, name))
            if got is None:   # e.g. only in a res dir dropped by --max-res-version
                missing += 1
                value = '{ }' if jtype == 'int[]' else '0'
            else:
                value = got[1]
            by_type.setdefault(rtype, []).append('    public static final %s %s = %s;' % (jtype, name, value))
        out = ['package %s;' % pkg, '', '/** Generated by build/rtools.py from R.txt. */',
               'public final class R {', '  private R() {}']
        for rtype in sorted(by_type):
            out += ['  public static final class %s {' % rtype, '    private %s() {}' % rtype]
            out += by_type[rtype]
            out += ['  }']
        out += ['}', '']
        d = os.path.join(args.out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('\n'.join(out))
        if missing:
            print('rtools: %s: %d symbols of its R.txt are not in the table (set to 0)' % (pkg, missing))


def main():
    ap = argparse.ArgumentParser()
    sp = ap.add_subparsers(dest='cmd', required=True)
    g = sp.add_parser('public')
    g.add_argument('--out', required=True)
    g.add_argument('--rjava', nargs='+', required=True)
    g.add_argument('--res', nargs='+', required=True)
    g.add_argument('--max-res-version', type=int, default=int(os.environ.get('MAX_RES_VERSION', '29')))
    v = sp.add_parser('verify')
    v.add_argument('--rtxt', required=True)
    v.add_argument('--rjava', nargs='+', required=True)
    fx = sp.add_parser('fixres')
    fx.add_argument('dirs', nargs='*')
    lr = sp.add_parser('libr')
    lr.add_argument('--rtxt', required=True)
    lr.add_argument('--out', required=True)
    lr.add_argument('--lib', nargs='*', default=[], help='package=path/to/R.txt')
    lr.add_argument('--skip', nargs='*', default=[], help='packages with a checked-in R.java')
    a = ap.parse_args()
    {'public': public, 'verify': verify, 'libr': libr, 'fixres': fixres}[a.cmd](a)


if __name__ == '__main__':
    main()
