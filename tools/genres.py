#!/usr/bin/env python3
"""Writes src/main/res from the resources that src/main/java names.

It scans the Java and Kotlin sources for R.<type>.<name> (through every R package and alias the
files import), for the int-holder classes with fixed numbers (their names and numbers go into
res/values/public.xml, so that aapt's R agrees with them), for the holder classes that the code
imports but no file holds (written here as holders whose fields read the generated R), and for the
ViewBinding classes (their bind() gives each layout its views, ids, root and includes).
Everything it writes is plain placeholder content made from the names. Re-running it gives the
same output. Usage: python3 tools/genres.py [--aars app/target/aars] [repo root]. With --aars (the build's
exploded AARs) it refreshes tools/library-res-names.txt, the names that the libraries' res defines and
that it must not write again; without, it reads that file. It also writes tools/r-packages.txt, the
code's own R packages that aapt must generate (--extra-packages).
python3 tools/genres.py --check app/target/generated-sources/r lists the uses that the generated R lacks.
Numbers that cannot be kept: aapt v1 makes attr the first type (0x7f01....), so the code's attr
numbers (0x7f04....) and anim numbers (0x7f01....) are left unpinned; it prints each such name.
"""
import colorsys
import hashlib
import os
import re
import shutil
import struct
import sys
import zlib
from collections import defaultdict, OrderedDict

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_PACKAGE = 'com.lorvirio.alarmmobile.android'
GENERATED_MARK = 'Written by tools/genres.py'

TYPES = ('anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'fraction', 'id',
         'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation', 'plurals', 'raw', 'string', 'style',
         'styleable', 'transition', 'xml')
# Type byte of the fixed numbers in the code's holder classes (0x7fTTEEEE).
TYPE_BY_BYTE = {0x01: 'anim', 0x02: 'animator', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color',
                0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id', 0x0b: 'integer', 0x0c: 'interpolator',
                0x0d: 'layout', 0x0f: 'menu', 0x10: 'mipmap', 0x11: 'plurals', 0x12: 'raw', 0x13: 'string',
                0x14: 'style', 0x15: 'transition', 0x16: 'xml'}
# aapt v1 writes attr as the package's first type (0x7f01....), so the code's numbers for attr (0x7f04....)
# and for anim (0x7f01....) cannot be kept.
UNPINNABLE = {'attr': 'aapt v1 puts attr at type 0x01', 'anim': 'type 0x01 is attr under aapt v1'}
FILE_TYPES = ('anim', 'animator', 'drawable', 'font', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation',
              'raw', 'transition', 'xml')
# Holder classes that the code imports and no file holds: the resource type of their fields.
# 'R2' holders have nested classes named after a type or after one of these holders.
MISSING_HOLDER_TYPES = OrderedDict([
    ('StringResources', 'string'), ('Strings', 'string'), ('StringIds', 'string'), ('SmiStrings', 'string'), ('SmiIcons', 'drawable'), ('ColorRes', 'color'),
    ('LayoutIds', 'layout'), ('Layouts', 'layout'), ('LayoutResources', 'layout'),
    ('ViewIds', 'id'), ('IdResources', 'id'), ('Ids', 'id'),
    ('ColorResources', 'color'), ('DrawableResources', 'drawable'), ('DrawableIds', 'drawable'),
    ('DimenRes', 'dimen'), ('DimenResources', 'dimen'), ('PluralIds', 'plurals'),
    ('StyleableAttrs', 'styleable'), ('ResArray', 'array'), ('AnimationResources', 'anim'),
    ('AnimatorResources', 'animator'), ('IntegerResIds', 'integer'), ('FeatureStrings', 'bool'),
    ('MapStyleResources', 'raw'), ('MipmapResources', 'mipmap'), ('StyleIds', 'style'),
])
MISSING_HOLDER_PACKAGES = ('app.resources2', 'resources', 'res', 'app.messaging.ui')
# Elsewhere, a class that no file holds is taken for a holder when its simple name ends so, and the
# code reads only fields from it whose names are resource names.
HOLDER_SUFFIXES = (('StringResources', 'string'), ('StringIds', 'string'), ('Strings', 'string'),
                   ('LayoutResources', 'layout'), ('LayoutIds', 'layout'), ('Layouts', 'layout'),
                   ('IdResources', 'id'), ('ViewIds', 'id'), ('ButtonIds', 'id'),
                   ('ColorResources', 'color'), ('ColorIds', 'color'), ('Colors', 'color'),
                   ('DrawableResources', 'drawable'), ('DrawableIds', 'drawable'), ('Drawables', 'drawable'),
                   ('DrawableRes', 'drawable'), ('Icons', 'drawable'), ('IconResources', 'drawable'),
                   ('IconDrawables', 'drawable'), ('GlyphResources', 'drawable'),
                   ('DimenRes', 'dimen'), ('DimenResources', 'dimen'), ('Dimens', 'dimen'),
                   ('PluralResources', 'plurals'), ('MenuResources', 'menu'), ('StyleableResources', 'styleable'),
                   ('AnimationResources', 'anim'), ('ArrayResources', 'array'), ('StyleResources', 'style'),
                   ('StyleIds', 'style'), ('Styles', 'style'), ('Attrs', 'attr'), ('AttrIds', 'attr'))
NOT_HOLDER_ROOTS = ('android.', 'androidx.', 'com.google.', 'kotlin.', 'kotlinx.', 'java.', 'javax.')
# Fields read straight from app.resources2.R2 (not through a nested class).
R2_TOP_FIELDS = {'branding_primary': 'color', 'transparent': 'color', 'accessibility_document_image_label': 'string',
                 'alarm_mode_device_location_notification_body': 'string',
                 'alarm_mode_device_location_notification_title': 'string', 'alarm_mode_device_location_title': 'string'}
# Typed arrays whose items the code reads as resource ids (written by hand: the names do not tell them).
ARRAY_ITEMS = {'sump_pump_help_glyphs': ('@drawable/icn_sump_pump_idle_hd', '@drawable/icn_sump_pump_running_hd',
                                         '@drawable/icn_sump_pump_critical_hd'),
               # the tour's page images (three pages, as its title and subtitle arrays): the tour icon stands in
               'tour_image_resources': ('@drawable/icn_feature_tour',) * 3,
               # the scene colours in ActionColor's index order (red .. purple, then the default black), light and dark
               'action_icon_colors': tuple('@color/action_icon_%s' % c for c in
                                           ('red', 'orange', 'yellow', 'green', 'blue', 'purple', 'black')),
               'action_icon_dark_mode_colors': tuple('@color/action_icon_%s_dark' % c for c in
                                                     ('red', 'orange', 'yellow', 'green', 'blue', 'purple', 'black'))}
# The side menu's entries (app.menu2.MenuItemsBuilder keys each by its IntegerResIds.menu_* integer, so each needs its
# own number) and the orders that the menu designs list them in (R.array.menu_items, more_menu_items for the dark
# theme's menu); the dealer entries stand in those orders, so the dealer insertion arrays are empty. Home comes last:
# the menu presenter selects the last entry when no other entry matches the screen shown (the dashboard), and a click
# on the selected entry does not run it.
MENU_ENTRY_ORDER = ['menu_alternate_home_app', 'menu_alternate_home_app_secondary', 'menu_section',
                    'menu_security', 'menu_scenes', 'menu_images', 'menu_access_control', 'menu_locks', 'menu_garage',
                    'menu_doorbell', 'menu_video', 'menu_lights', 'menu_switches', 'menu_thermostats', 'menu_shades',
                    'menu_gates', 'menu_water', 'menu_irrigation', 'menu_energy', 'menu_solar', 'menu_wellness',
                    'menu_ambient', 'menu_noise_sensor', 'menu_audio', 'menu_cars', 'menu_places', 'menu_remotes',
                    'menu_automation', 'menu_intercom', 'menu_wallet', 'menu_digital_locker', 'menu_push',
                    'menu_business_activity_analytics', 'menu_restricted_access', 'menu_access_control_web',
                    'menu_commercial_report', 'menu_discover', 'menu_feature_suggestion', 'menu_account_header',
                    'menu_account_management', 'menu_billing', 'menu_central_station', 'menu_people',
                    'menu_users_management_web', 'menu_manage_logins', 'menu_login_information_web',
                    'menu_manage_linked_systems', 'menu_link_a_system', 'menu_add_device_web', 'menu_manage_devices_web',
                    'menu_wifi_web', 'menu_alarm_mode_settings', 'menu_my_dealer_portal', 'menu_home_dealer_portal',
                    'menu_access_dealer_portal', 'menu_shop_dealer_portal', 'menu_router_limits_dealer_portal',
                    'menu_move_dealer_portal', 'menu_mover_program', 'menu_moving_portal_web', 'menu_settings_header',
                    'menu_settings', 'menu_about_header', 'menu_chatbot', 'menu_whats_new', 'menu_app_tour',
                    'menu_contact_support', 'menu_review_this_app', 'menu_refer_a_friend', 'menu_cc_refer_a_friend',
                    'menu_dealer_news', 'menu_about', 'menu_log_out', 'menu_home']
MENU_ENTRY_IDS = {n: i + 1 for i, n in enumerate(MENU_ENTRY_ORDER)}
INT_ARRAY_ITEMS = {'menu_items': [MENU_ENTRY_IDS[n] for n in MENU_ENTRY_ORDER],
                   'more_menu_items': [MENU_ENTRY_IDS[n] for n in MENU_ENTRY_ORDER if not n.endswith('_header')],
                   'dealer_menu_items': [], 'menu_items_before_dealer_items': []}
# Packed deployment arrays that MessagingApiUseCase reads from R2: their values are not in the tree, so each holds only its seed (an empty text).
R2_PACKED_FIELDS = [p + k + 'Data' for p in ('primary', 'secondary', 'default') for k in ('Endpoint', 'OrgId', 'Deployment')]
# Styles that the libraries define (their R names would clash with ours).
LIBRARY_STYLE_PREFIXES = ('Theme_AppCompat', 'Theme_MaterialComponents', 'Theme_Material3', 'Theme_Design',
                          'ThemeOverlay_AppCompat', 'ThemeOverlay_MaterialComponents', 'ThemeOverlay_Material3',
                          'Widget_AppCompat', 'Widget_MaterialComponents', 'Widget_Material3', 'Widget_Design',
                          'TextAppearance_AppCompat', 'TextAppearance_MaterialComponents',
                          'TextAppearance_Material3', 'TextAppearance_Design', 'TextAppearance_Compat',
                          'ShapeAppearance_MaterialComponents', 'ShapeAppearance_Material3', 'Base_', 'Platform_',
                          'Animation_AppCompat', 'Animation_Design', 'Animation_Material3', 'Widget_Compat',
                          'RtlOverlay_', 'RtlUnderlay_', 'MaterialAlertDialog_', 'CardView', 'AlertDialog_AppCompat',
                          'Theme_PlayCore', 'Preference', 'PreferenceFragment', 'PreferenceThemeOverlay',
                          'ExoMediaButton', 'ExoStyledControls')
ANDROID_SIMPLE = {
    'android.view': {'View', 'ViewStub', 'SurfaceView', 'TextureView'},
    'android.widget': None, 'android.webkit': {'WebView'},
}
ABSTRACT_VIEWS = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
                  'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar', 'AbsSpinner': 'Spinner',
                  'ViewParent': 'FrameLayout', 'ViewAnimator': 'ViewFlipper'}
# Superclasses of the library views that bindings name, to join two bindings' casts on one view.
VIEW_PARENTS = {
    'TextView': 'View', 'ImageView': 'View', 'ProgressBar': 'View', 'Space': 'View', 'ViewStub': 'View',
    'ViewGroup': 'View', 'Button': 'TextView', 'EditText': 'TextView', 'ImageButton': 'ImageView',
    'CompoundButton': 'Button', 'CheckBox': 'CompoundButton', 'RadioButton': 'CompoundButton',
    'Switch': 'CompoundButton', 'ToggleButton': 'CompoundButton', 'SeekBar': 'ProgressBar',
    'AutoCompleteTextView': 'EditText', 'LinearLayout': 'ViewGroup', 'FrameLayout': 'ViewGroup',
    'RelativeLayout': 'ViewGroup', 'RadioGroup': 'LinearLayout', 'ScrollView': 'FrameLayout',
    'HorizontalScrollView': 'FrameLayout', 'ListView': 'ViewGroup', 'Spinner': 'ViewGroup',
    'androidx.appcompat.widget.AppCompatTextView': 'TextView', 'androidx.appcompat.widget.AppCompatButton': 'Button',
    'androidx.appcompat.widget.AppCompatImageView': 'ImageView',
    'androidx.appcompat.widget.AppCompatImageButton': 'ImageButton',
    'androidx.appcompat.widget.AppCompatEditText': 'EditText', 'androidx.appcompat.widget.AppCompatCheckBox': 'CheckBox',
    'androidx.appcompat.widget.AppCompatRadioButton': 'RadioButton',
    'androidx.appcompat.widget.AppCompatAutoCompleteTextView': 'AutoCompleteTextView',
    'androidx.appcompat.widget.SwitchCompat': 'CompoundButton', 'androidx.appcompat.widget.LinearLayoutCompat': 'ViewGroup',
    'androidx.appcompat.widget.Toolbar': 'ViewGroup', 'androidx.cardview.widget.CardView': 'FrameLayout',
    'androidx.constraintlayout.widget.ConstraintLayout': 'ViewGroup', 'androidx.core.widget.NestedScrollView': 'FrameLayout',
    'androidx.recyclerview.widget.RecyclerView': 'ViewGroup', 'androidx.viewpager2.widget.ViewPager2': 'ViewGroup',
    'androidx.viewpager.widget.ViewPager': 'ViewGroup', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout': 'ViewGroup',
    'androidx.coordinatorlayout.widget.CoordinatorLayout': 'ViewGroup',
    'com.google.android.material.appbar.MaterialToolbar': 'androidx.appcompat.widget.Toolbar',
    'com.google.android.material.button.MaterialButton': 'androidx.appcompat.widget.AppCompatButton',
    'com.google.android.material.card.MaterialCardView': 'androidx.cardview.widget.CardView',
    'com.google.android.material.textfield.TextInputLayout': 'LinearLayout',
    'com.google.android.material.textfield.TextInputEditText': 'androidx.appcompat.widget.AppCompatEditText',
    'com.google.android.material.textfield.MaterialAutoCompleteTextView':
        'androidx.appcompat.widget.AppCompatAutoCompleteTextView',
    'com.google.android.material.switchmaterial.SwitchMaterial': 'androidx.appcompat.widget.SwitchCompat',
    'com.google.android.material.checkbox.MaterialCheckBox': 'androidx.appcompat.widget.AppCompatCheckBox',
    'com.google.android.material.tabs.TabLayout': 'HorizontalScrollView',
}
SINGLE_CHILD = {'ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView'}
NO_CHILDREN = {'androidx.recyclerview.widget.RecyclerView', 'ListView', 'GridView', 'TextView', 'ImageView',
               'Button', 'EditText', 'View', 'ProgressBar', 'Spinner', 'Switch', 'CheckBox'}

REF_RE = re.compile(r'(?<![\w.])((?:[A-Za-z_]\w*\.)*)(\w+)\.(' + '|'.join(TYPES) + r')\.([A-Za-z_]\w*)')
NUM_FIELD_RE = re.compile(r'(?:public|protected|private)?\s*static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\d{10}|0x[0-9a-fA-F]{8})\s*;')
ARR_FIELD_RE = re.compile(r'static\s+(?:final\s+)?int\s*\[\]\s*(\w+)\s*=\s*(?:new\s+int\s*\[\]\s*)?\{([^}]*)\}')
IDX_FIELD_RE = re.compile(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\d{1,3})\s*;')


def is_res_num(v):
    return 0x7f000000 <= v <= 0x7fffffff and ((v >> 16) & 0xff) in TYPE_BY_BYTE


def snake(camel):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', camel).lower()


def words(name):
    s = re.sub(r'[_.]+', ' ', snake(name) if not name.isupper() else name.lower()).strip()
    return s[:1].upper() + s[1:] if s else name


def digest(name):
    return int(hashlib.md5(name.encode()).hexdigest()[:8], 16)


def color_for(name):
    low = name.lower()
    h = (digest(name) % 360) / 360.0
    if any(k in low for k in ('text', 'font', 'title', 'label', 'dark', 'black', 'foreground')):
        light = 0.25
    elif any(k in low for k in ('background', 'bg', 'light', 'white', 'surface', 'fill', 'pressed', 'selected')):
        light = 0.88
    else:
        light = 0.55
    r, g, b = colorsys.hls_to_rgb(h, light, 0.55)
    if 'transparent' in low:
        return '#00000000'
    return '#FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def png(rgb_hex, size=24):
    """A small solid PNG of one colour."""
    r, g, b = (int(rgb_hex[i:i + 2], 16) for i in (3, 5, 7))
    raw = b''.join(b'\x00' + bytes((r, g, b)) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def wav():
    """A short silent 8 kHz mono WAV."""
    data = b'\x80' * 800
    return (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8)
            + b'data' + struct.pack('<I', len(data)) + data)


class Src:
    def __init__(self, path, text):
        self.path = path
        self.text = text
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        self.package = m.group(1) if m else ''
        self.imports = {}      # simple name or alias -> fqn
        for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
            fqn, alias = m.group(1), m.group(2)
            self.imports[alias or fqn.rsplit('.', 1)[-1]] = fqn
        self.kotlin = path.endswith('.kt')


def read_sources():
    srcs = []
    for dp, dn, fn in os.walk(JAVA):
        dn.sort()
        for f in sorted(fn):
            if f.endswith(('.java', '.kt')):
                p = os.path.join(dp, f)
                with open(p, encoding='utf-8', errors='replace') as fh:
                    text = fh.read()
                if GENERATED_MARK in text:
                    continue
                srcs.append(Src(os.path.relpath(p, JAVA), text))
    return srcs


class Scan:
    def __init__(self, srcs):
        self.srcs = srcs
        self.names = defaultdict(set)             # type -> names
        self.pins = defaultdict(dict)             # type -> name -> number
        self.clashes = []
        self.styleables = OrderedDict()           # name -> [attr names] (order kept)
        self.attr_hint = {}
        self.holders = {}                         # fqn -> {field: (type, name)}
        self.missing = defaultdict(lambda: defaultdict(set))  # holder fqn -> nested ('' or class) -> {(type, name)}
        self.r_packages = set([APP_PACKAGE])
        self.string_args = defaultdict(int)
        self.layout_views = OrderedDict()         # layout -> dict
        self.menu_items = defaultdict(set)
        self.array_kind = {}
        self.raw_kind = {}
        self.drawable_kind = {}
        self.declared = set()
        self.bound_layouts = {}
        self.generic_holders = {}                 # fqn -> type, for holders found by HOLDER_SUFFIXES
        self.by_simple = defaultdict(set)
        for s in srcs:
            for c in re.findall(r'\b(?:class|interface|object)\s+(\w+)', s.text):
                self.declared.add(s.package + '.' + c)
                self.by_simple[c].add(s.package + '.' + c)
            self.declared.add(s.package + '.' + os.path.basename(s.path).rsplit('.', 1)[0])

    # ---- fixed numbers -------------------------------------------------------------------
    def pin(self, typ, name, num, where):
        old = self.pins[typ].get(name)
        if old is not None and old != num:
            self.clashes.append('%s/%s: %s keeps 0x%08x; %s gives 0x%08x (not pinned)' % (typ, name, '', old, where, num))
            return
        self.pins[typ][name] = num
        self.names[typ].add(name)

    def scan_holders(self):
        for s in self.srcs:
            if not s.path.endswith('.java'):
                continue
            nums = NUM_FIELD_RE.findall(s.text)
            arrs = re.findall(r'\b(21[34]\d{7})\b', ' '.join(b for _, b in ARR_FIELD_RE.findall(s.text)))
            if not any(is_res_num(int(v, 0)) for _, v in nums) and not any(is_res_num(int(v)) for v in arrs):
                continue
            # split into classes (nested R.<type> classes, or one top-level class)
            for cls, body in self.class_bodies(s):
                fqn = s.package + '.' + cls
                fields = {}
                for name, v in NUM_FIELD_RE.findall(body):
                    v = int(v, 0)
                    if is_res_num(v):
                        typ = TYPE_BY_BYTE[(v >> 16) & 0xff]
                        fields[name] = (typ, name)
                        self.pin(typ, name, v, s.path)
                arrays = {n: [int(x.strip(), 0) for x in body_.split(',') if x.strip()]
                          for n, body_ in ARR_FIELD_RE.findall(body)}
                for n, vals in arrays.items():
                    attrs = []
                    idx = {int(i): f for f, i in IDX_FIELD_RE.findall(body) if f.startswith(n + '_')}
                    for i, v in enumerate(vals):
                        f = idx.get(i)
                        attr = f[len(n) + 1:] if f else None
                        if attr and attr.startswith('android_'):
                            attrs.append('android:' + attr[8:])
                        elif attr:
                            attrs.append(attr)
                            if is_res_num(v):
                                self.pin('attr', attr, v, s.path)
                    self.add_styleable(n, attrs)
                    fields[n] = ('styleable', n)
                if fields:
                    self.holders.setdefault(fqn, {}).update(fields)
                    if '.' in cls:   # R.string -> also index the outer R
                        self.holders.setdefault(s.package + '.' + cls.split('.')[0], {})

    @staticmethod
    def class_bodies(s):
        out = []
        top = re.search(r'\bclass\s+(\w+)[^{]*\{', s.text)
        if not top:
            return out
        nested = list(re.finditer(r'static\s+(?:final\s+)?class\s+(\w+)[^{]*\{', s.text))
        if not nested:
            return [(top.group(1), s.text)]
        for i, m in enumerate(nested):
            end = nested[i + 1].start() if i + 1 < len(nested) else len(s.text)
            out.append((top.group(1) + '.' + m.group(1), s.text[m.end():end]))
        return out

    def add_styleable(self, name, attrs):
        cur = self.styleables.setdefault(name, [])
        for a in attrs:
            if a not in cur:
                cur.append(a)

    # ---- references ----------------------------------------------------------------------
    def r_alias(self, s, chain, head):
        """The R package that qualifier chain+head names in s, or None (android.R, not an R)."""
        if chain:
            pkg = chain[:-1]
            if head in ('R', 'R2') and pkg != 'android':
                return pkg if head == 'R' else None
            return None
        fqn = s.imports.get(head)
        if fqn:
            if fqn == 'android.R' or not fqn.endswith(('.R', '.R2')):
                return None
            return fqn[:-2] if fqn.endswith('.R') else None
        if head == 'R':
            return s.package or APP_PACKAGE
        if head == 'R2':
            return None
        return None

    def holder_for(self, s, qual):
        """(kind, fqn, nested) for a holder qualifier such as ViewIds, R2.ViewIds, app.res.IdRes, R2."""
        parts = qual.split('.')
        first = parts[0]
        fqn = s.imports.get(first)
        if fqn is None:
            if first in ('R', 'R2') and len(parts) == 1:
                return None
            cand = s.package + '.' + first
            if cand in self.holders or any(h.startswith(cand + '.') for h in self.holders):
                fqn = cand
            elif len(parts) > 1 and '.'.join(parts[:-1]) + '.' + parts[-1] in self.holders:
                return ('have', qual, None)
            else:
                # fully qualified
                for k in range(len(parts), 0, -1):
                    f = '.'.join(parts[:k])
                    if f in self.holders or self.missing_type(f):
                        fqn = f
                        parts = [parts[k - 1]] + parts[k:]
                        break
                else:
                    return None
        full = '.'.join([fqn] + parts[1:])
        if full in self.holders:
            return ('have', full, None)
        if fqn in self.declared and full not in self.holders and not self.missing_type(full):
            return None
        mt = self.missing_type(full)
        if mt:
            return ('missing', full, mt)
        return None

    def find_generic_holders(self):
        uses = defaultdict(set)
        for s in self.srcs:
            for simple, fqn in s.imports.items():
                pkg, _, cls = fqn.rpartition('.')
                if fqn in self.declared or pkg in MISSING_HOLDER_PACKAGES or pkg.endswith('.R2') or \
                        fqn.startswith(NOT_HOLDER_ROOTS) or not pkg or pkg in self.declared:
                    continue
                typ = next((t for suf, t in HOLDER_SUFFIXES if cls.endswith(suf)), None)
                if not typ:
                    continue
                for m in re.finditer(r'(?<![\w.])' + re.escape(simple) + r'\.(\w+)(\s*\()?', s.text):
                    uses[(fqn, typ)].add((m.group(1), bool(m.group(2))))
        for (fqn, typ), us in uses.items():
            loose = typ in ('style', 'styleable', 'attr')
            # a field that is no resource name (a file left out of the build may read one) is left out of the holder
            if all(not call and f != 'current' for f, call in us) and \
                    any(loose or re.fullmatch(r'[a-z][a-z0-9_]*', f) for f, _ in us):
                self.generic_holders[fqn] = typ

    def missing_type(self, fqn):
        if fqn in self.generic_holders:
            return self.generic_holders[fqn]
        if fqn in self.declared:
            return None
        pkg, _, cls = fqn.rpartition('.')
        if pkg.endswith('.R2') and pkg.rpartition('.')[0] in MISSING_HOLDER_PACKAGES:
            if cls in TYPES:
                return cls
            return MISSING_HOLDER_TYPES.get(cls)
        if pkg in MISSING_HOLDER_PACKAGES:
            if cls == 'R2':
                return 'R2'
            return MISSING_HOLDER_TYPES.get(cls)
        return None

    def resolve(self, s, ref):
        """(type, name) for a resource reference expression in s, else None."""
        ref = ref.strip()
        m = REF_RE.fullmatch(ref)
        if m:
            chain, head, typ, name = m.groups()
            pkg = self.r_alias(s, chain, head)
            if pkg is not None:
                return typ, name
            if head == 'R2':
                h = self.holder_for(s, (chain + 'R2.' + typ).lstrip('.'))
                if h and h[0] == 'missing':
                    return typ, name
            return None
        if '.' not in ref:
            return None
        qual, _, name = ref.rpartition('.')
        h = self.holder_for(s, qual)
        if not h:
            return None
        if h[0] == 'have':
            f = self.holders[h[1]].get(name)
            return f
        if h[2] == 'R2':
            t = R2_TOP_FIELDS.get(name)
            return (t, name) if t else None
        if h[1] in self.generic_holders and h[2] not in ('style', 'styleable', 'attr') and \
                not re.fullmatch(r'[a-z][a-z0-9_]*', name):
            return None
        return (h[2], name)

    HOLDER_REF_RE = re.compile(r'(?<![\w.])((?:[A-Za-z_]\w*\.)*[A-Z]\w*)\.([A-Za-z_]\w*)\b')

    def scan_refs(self):
        for s in self.srcs:
            refs = []
            for m in REF_RE.finditer(s.text):
                chain, head, typ, name = m.groups()
                pkg = self.r_alias(s, chain, head)
                if pkg is not None:
                    if pkg + '.R' not in self.declared:
                        self.r_packages.add(pkg)
                    refs.append((m.start(), m.end(), typ, name))
                elif head == 'R2':
                    r = self.resolve(s, m.group(0))
                    if r:
                        refs.append((m.start(), m.end()) + r)
                        self.note_missing(s, chain + 'R2.' + typ, r)
            for m in self.HOLDER_REF_RE.finditer(s.text):
                qual, name = m.group(1), m.group(2)
                if qual.split('.')[-1] in TYPES or name in TYPES or qual in ('R', 'R2') and name in TYPES:
                    continue
                h = self.holder_for(s, qual)
                if not h:
                    continue
                r = self.resolve(s, m.group(0))
                if not r or not r[0]:
                    continue
                if h[0] == 'missing':
                    self.note_missing(s, qual, r)
                refs.append((m.start(), m.end()) + r)
            for start, end, typ, name in refs:
                self.use(s, start, end, typ, name)

    def note_missing(self, s, qual, r):
        h = self.holder_for(s, qual)
        if not h or h[0] != 'missing':
            return
        full = h[1]
        if h[2] == 'R2':
            self.missing[full][''].add(r)
        elif full.rpartition('.')[0].endswith('.R2'):
            self.missing[full.rpartition('.')[0]][full.rpartition('.')[2]].add(r)
        else:
            self.missing[full][''].add(r)

    def use(self, s, start, end, typ, name):
        if typ == 'styleable':
            self.styleable_use(name)
            return
        self.names[typ].add(name)
        text = s.text
        if typ in ('string', 'plurals'):
            n = format_args(text, start, end, typ)
            if n > self.string_args[(typ, name)]:
                self.string_args[(typ, name)] = n
        elif typ == 'array':
            before = text[max(0, start - 60):start]
            if 'getIntArray' in before:
                self.array_kind[name] = 'int'
            elif 'obtainTypedArray' in before and name not in self.array_kind:
                self.array_kind[name] = 'typed'
        elif typ == 'drawable':
            around = text[max(0, start - 120):end + 40]
            km = re.search(r'\((GradientDrawable|LayerDrawable|AnimationDrawable|StateListDrawable)\)[^;]*$',
                           text[max(0, start - 120):start]) or \
                re.match(r'[^;\n]*\)\s*as\??\s+(GradientDrawable|LayerDrawable|AnimationDrawable|StateListDrawable)\b',
                         text[end:end + 80])
            if km:
                self.drawable_kind[name] = km.group(1)
        elif typ == 'raw':
            around = text[max(0, start - 200):end + 100].lower()
            if any(k in around for k in ('lottie', 'setanimation', 'composition', 'json', 'mapstyle')):
                self.raw_kind[name] = 'json'
            elif any(k in around for k in ('mediaplayer', 'soundpool', 'ringtone', 'audio', 'sound', 'uri')):
                self.raw_kind.setdefault(name, 'wav')

    def styleable_use(self, name):
        if name in self.styleables:
            return
        for st in sorted(self.styleables, key=len, reverse=True):
            if name.startswith(st + '_'):
                self.add_styleable(st, [attr_of(name[len(st) + 1:])])
                return
        if '_' in name:
            st, attr = name.split('_', 1)
            self.add_styleable(st, [attr_of(attr)])
        else:
            self.add_styleable(name, [])


def attr_of(a):
    return 'android:' + a[8:] if a.startswith('android_') else a


CALLS_WITH_ARGS = ('getString', 'getQuantityString', 'stringResource', 'pluralStringResource', 'getText',
                   'pluralsResource', 'quantityStringResource', 'format', 'formatted')


def call_args(text, open_paren):
    """Top-level argument count and end index of the call whose '(' is at open_paren."""
    depth, n, i, has = 0, 0, open_paren, False
    while i < len(text):
        c = text[i]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                return (n + 1 if has else 0), i
        elif c == ',' and depth == 1:
            n += 1
        elif c == '"' and depth >= 1:
            j = i + 1
            while j < len(text) and text[j] != '"':
                j += 2 if text[j] == '\\' else 1
            i = j
        elif not c.isspace() and depth == 1:
            has = True
        i += 1
    return 0, i


def format_args(text, start, end, typ):
    """How many format arguments the call around the reference at text[start:end] passes."""
    before = text[max(0, start - 80):start]
    m = re.search(r'(\w+)\s*\(\s*$', before)
    if not m or m.group(1) not in CALLS_WITH_ARGS:
        return 0
    open_paren = start - (len(before) - before.rfind('('))
    n, close = call_args(text, open_paren)
    extra = n - 1 - (1 if typ == 'plurals' else 0)
    if extra <= 0:
        # getString(R.string.x).format(a, b) / String.format(getString(R.string.x), a)
        after = text[close + 1:close + 40]
        mm = re.match(r'\s*\.\s*(format|formatted)\s*\(', after)
        if mm:
            k, _ = call_args(text, close + 1 + mm.end() - 1)
            return k
        b2 = text[max(0, m.start() + max(0, start - 80) - 40):m.start() + max(0, start - 80)]
        if re.search(r'(?:String\.format|\.format)\s*\(\s*(?:\w+\s*,\s*)?(?:[\w.]+\.)?$', b2):
            outer = text.rfind('(', 0, m.start() + max(0, start - 80))
            k, _ = call_args(text, outer)
            return max(0, k - 1)
        return 0
    return extra


# ---- bindings and layouts ------------------------------------------------------------------

def resolve_class(scan, s, simple):
    simple = (simple or '').strip()
    if not re.fullmatch(r'([a-z_]\w*\.)*[A-Z]\w*(<.*>)?', simple) or simple in ('T', 'V', 'Any', 'Object'):
        return 'View'
    base = simple.split('<')[0]
    if '.' in base:
        fqn = base
    elif base in s.imports:
        fqn = s.imports[base]
    elif s.package + '.' + base in scan.declared:
        fqn = s.package + '.' + base
    else:
        fqn = 'android.widget.' + base if base != 'View' else 'android.view.View'
    if fqn not in scan.declared and not fqn.startswith(NOT_HOLDER_ROOTS + ('com.', 'org.', 'io.', 'tvi.')) or \
            fqn.startswith('com.lorvirio.') and fqn not in scan.declared:
        # a project class that the code names under a package where no file holds it
        same = sorted(scan.by_simple.get(fqn.rpartition('.')[2], ()), key=lambda f: ('.view' not in f, f))
        if same:
            fqn = same[0]
    pkg, _, cls = fqn.rpartition('.')
    if cls in ABSTRACT_VIEWS and pkg.startswith('android.'):
        return ABSTRACT_VIEWS[cls]
    if pkg in ANDROID_SIMPLE and (ANDROID_SIMPLE[pkg] is None or cls in ANDROID_SIMPLE[pkg]):
        return cls
    if pkg == 'android.view' and cls == 'View':
        return 'View'
    return fqn


def declared_type(text, var):
    """The declared type of a field or variable named var in text (Java or Kotlin), else None."""
    if not var:
        return None
    m = re.search(r'\b(?:va[lr])\s+' + re.escape(var) + r'\s*:\s*([\w.]+)', text) or \
        re.search(r'(?<![\w.])([A-Z][\w.]*)\s+' + re.escape(var) + r'\s*[;=,)]', text) or \
        re.search(r'(?<![\w.])([a-z]\w*(?:\.[a-z]\w*)*\.[A-Z]\w*)\s+' + re.escape(var) + r'\s*[;=,)]', text)
    return m.group(1) if m else None


BINDING_RE = re.compile(r'implements\s+(?:androidx\.viewbinding\.)?ViewBinding\b|:\s*(?:androidx\.viewbinding\.)?ViewBinding\b')
FIND_RE = re.compile(
    r'(?:(?:final[ \t]+|val[ \t]+|var[ \t]+)?(?:([\w.<>]+)[ \t]+)?(\w+)[ \t]*(?::[ \t]*([\w.<>?]+))?[ \t]*=\s*)?'
    r'(?:\(\s*([\w.]+)\s*\)\s*)?'
    r'(?:(?:androidx\.viewbinding\.)?ViewBindings\s*\.\s*findChildViewById|\w+\s*\.\s*(?:findViewById|requireViewById)|(?<![\w.])findViewById)'
    r'\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*(?:\w+\s*,\s*)?(?:\w+\s*=\s*)?([\w.]+)\s*\)(\s+as\??\s+[\w.]+)?')


def parse_binding(scan, s):
    text = s.text
    cls = re.search(r'^[ \t]*(?:\w+[ \t]+)*class[ \t]+(\w+)', text, re.M)   # the declaration, not a comment's word
    if not cls:
        return None
    name = cls.group(1)
    layout = None
    for m in re.finditer(r'\.inflate\s*\(\s*([\w.]+)\s*,', text):
        r = scan.resolve(s, m.group(1))
        if r and r[0] == 'layout':
            layout = r[1]
            break
    if not layout:
        layout = scan.bound_layouts.get(name) or snake(name[:-7] if name.endswith('Binding') else name)
    rm = re.search(r'private\s+final\s+([\w.]+)\s+rootView\s*;', text) or \
        re.search(r'public\s+(?:@NonNull\s+)?([\w.]+)\s+getRoot\s*\(', text) or \
        re.search(r'\bgetRoot\s*\(\s*\)\s*(?::\s*([\w.]+))?', text)
    root_type = rm.group(1) if rm and rm.group(1) else 'View'
    merge = bool(re.search(r'inflate\s*\(\s*[\w.]+\s*,\s*parent\s*\)\s*;', text)) and \
        not re.search(r'inflate\s*\(\s*[\w.]+\s*,\s*parent\s*,\s*false', text)
    bm = re.search(r'\bbind\s*\(', text)
    body = text[bm.start():] if bm else text
    fields = dict((v, t) for t, v in re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', text))
    var_ids = {}
    views = []
    kinds = {}
    for m in re.finditer(r'\b(\w+)\s*=\s*([\w.]+)\s*;', body):
        pass
    pos = 0
    assigns = [(m.start(), m.group(1), m.group(2)) for m in re.finditer(r'(?:int\s+)?\b(\w+)\s*=\s*([\w.]+\.[\w.]+)\s*;', body)]
    for m in FIND_RE.finditer(body):
        decl, var, ktype, cast, generic, idref = m.groups()[:6]
        if idref.isidentifier() and '.' not in idref:
            prev = [a for a in assigns if a[0] < m.start() and a[1] == idref]
            if not prev:
                continue
            idref = prev[-1][2]
        r = scan.resolve(s, idref)
        if not r or r[0] != 'id':
            continue
        typ = cast or generic or (ktype or '').rstrip('?') or decl or fields.get(var or '', 'View')
        if typ in ('final', 'val', 'var'):
            typ = fields.get(var or '', 'View')
        include = None
        if var:
            near = body[m.end():m.end() + 2000]   # (a numbered one, CarFuelLevelBinding2, where no plain one binds it)
            im = re.search(r'(\w+Binding)\s*\.\s*bind\s*\(\s*' + re.escape(var) + r'\s*\)', near) or \
                re.search(r'(\w+Binding\d+)\s*\.\s*bind\s*\(\s*' + re.escape(var) + r'\s*\)', near)
            if im:
                include = im.group(1)
        views.append((r[1], resolve_class(scan, s, typ), include))
        kinds[r[1]] = view_kind(scan, s, typ)
    root_id = None
    cm = re.search(r'([\w.]+)\s+(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*rootView\s*;', body)
    if cm and cm.group(2) in fields:
        root_id = next((i for i in (snake(cm.group(2)), cm.group(2)) if i in scan.names['id']), snake(cm.group(2)))
    return {'binding': name, 'layout': layout, 'root': resolve_class(scan, s, root_type), 'merge': merge,
            'views': views, 'root_id': root_id, 'src': s, 'kinds': kinds, 'root_kind': view_kind(scan, s, root_type)}


def view_kind(scan, s, typ):
    """The class that a binding casts a view to, abstract classes kept (for joining two bindings' views)."""
    raw = (typ or '').split('<')[0].rpartition('.')[2]
    return raw if raw in ABSTRACT_VIEWS else resolve_class(scan, s, typ)


def view_parent(scan, cls):
    """The superclass of view class cls (named as resolve_class names it), else None."""
    if cls in VIEW_PARENTS:
        return VIEW_PARENTS[cls]
    simple = cls.rpartition('.')[2]
    for s in scan.srcs:
        if s.package + '.' + simple != cls or not re.search(r'\bclass\s+' + simple + r'\b', s.text):
            continue
        m = re.search(r'\bclass\s+' + simple + r'\b[^{]*?\bextends\s+([\w.]+)', s.text)
        if not m and s.kotlin:
            rest = s.text[re.search(r'\bclass\s+' + simple + r'\b', s.text).end():][:3000]
            k = re.match(r'[^(:{]*', rest).end()
            if rest[k:k + 1] == '(':
                depth = 0
                for j in range(k, len(rest)):
                    depth += {'(': 1, ')': -1}.get(rest[j], 0)
                    if depth == 0:
                        break
                rest = rest[j + 1:]
                k = 0
            m = re.match(r'[^:{]*:\s*([\w.]+)', rest[k:])
        if m:
            raw = m.group(1).rpartition('.')[2]
            return raw if raw in ABSTRACT_VIEWS else resolve_class(scan, s, m.group(1))
        return None
    return None


def is_view_sub(scan, cls, sup):
    """Whether view class cls is sup or extends it."""
    seen = set()
    while cls and cls not in seen:
        if cls == sup or sup == 'View':
            return True
        seen.add(cls)
        cls = view_parent(scan, cls)
    return False


def merge_bindings(scan, layout, claims):
    """One layout for the bindings that claim it: it holds the union of the views that their bind()s look up
    (one view per id, of the narrower class where one class extends the other) and the narrower root, so that
    each bind() finds its views. Where two classes (or roots) are unrelated, the first claim's (by path, the one
    that wrote the layout alone before) is kept and the clash is listed."""
    first = claims[0]
    if len(claims) == 1:
        return first

    def narrower(a, b, what, other):
        if a[1] == b[1] or a[0] == b[0] or is_view_sub(scan, a[1], b[1]):
            return a
        if is_view_sub(scan, b[1], a[1]):
            return b
        scan.clashes.append('layout/%s: %s is %s for %s, %s for %s (the first kept)'
                            % (layout, what, a[0], first['binding'], b[0], other['binding']))
        return a
    root = (first['root'], first['root_kind'])
    views = OrderedDict((v, [c, inc, first['kinds'].get(v, c)]) for v, c, inc in first['views'])
    root_id = first['root_id']
    for b in claims[1:]:
        root = narrower(root, (b['root'], b['root_kind']), 'the root', b)
        root_id = root_id or b['root_id']
        for v, c, inc in b['views']:
            if v not in views:
                views[v] = [c, inc, b['kinds'].get(v, c)]
            elif inc or views[v][1]:
                old = views[v][1]   # (a plain binding's include wins over a numbered one's)
                views[v][1] = inc if not old or (inc and old[-1].isdigit() and not inc[-1].isdigit()) else old
            else:
                views[v][0], views[v][2] = narrower(tuple(views[v][::2]), (c, b['kinds'].get(v, c)), 'view ' + v, b)
    return dict(first, root=root[0], views=[(v, c, inc) for v, (c, inc, _) in views.items()], root_id=root_id)


# Bindings that also bind a layout that their binder gets from elsewhere: the live camera page
# (PushTalkVideoPageViewHolder binds the item that LiveVideoAdapter inflates from LiveCameraFragmentConfig's or
# MultipleLiveCameraFragmentConfig's recyclerItemLayout) and, off the feature screen, the live video overlay's
# controllers (they bind the root that LiveVideoOverlayBindingAdapter inflates); the emergency contact editor
# (EmergencyContactFragment binds the layout that it names to its base class).
BOUND_ELSEWHERE = dict([('LiveVideoCameraBinding', ('video_camera_item', 'video_camera_item_rounded')),
                        ('ContactEditorBinding', ('safety_button_emergency_contact_fragment',))] + [
    (b, ('live_video_overlay',)) for b in ('CompactPlayerBinding', 'LiveTroubleshootBinding', 'TvNotSupportedBinding',
                                           'VideoOverlayPopupBinding', 'PrivacyOverlayBinding')])


def find_bound_layouts(scan):
    """Binding classes without inflate(): the layout that their callers inflate and bind."""
    found = {}
    names = set(m.group(1) for m in (re.search(r'^[ \t]*(?:\w+[ \t]+)*class[ \t]+(\w+)', s.text, re.M) for s in scan.srcs if BINDING_RE.search(s.text)) if m)
    for s in scan.srcs:
        binds = set(re.findall(r'\b(\w+Binding\d*)\s*\.\s*bind\s*\(', s.text))
        if not binds or BINDING_RE.search(s.text):
            continue   # (a binding that binds another on one of its views includes that one's layout)
        for m in re.finditer(r'\b(\w+Binding\d*)\s*\.\s*bind\s*\(\s*[\w.]*\binflate\s*\(\s*([\w.]+)', s.text):
            r = scan.resolve(s, m.group(2))
            if r and r[0] == 'layout':
                found.setdefault(m.group(1), r[1])
        lays = set()
        for m in REF_RE.finditer(s.text):
            if m.group(3) == 'layout' and scan.r_alias(s, m.group(1), m.group(2)) is not None:
                lays.add(m.group(4))
        if len(binds) == 1 and len(lays) == 1:
            found.setdefault(binds.pop(), lays.pop())
    # a binding imported under another binding's name (import app.ui.binding2.X as YLayoutBinding) binds the
    # layout that name gives (y_layout), where the code names it
    for s in scan.srcs:
        for alias, fqn in s.imports.items():
            cls = fqn.rpartition('.')[2]
            lay = snake(alias[:-7])
            if alias != cls and alias.endswith('Binding') and cls in names and lay in scan.names['layout']:
                found.setdefault(cls, lay)
    scan.bound_layouts = found


def scan_layouts(scan):
    find_bound_layouts(scan)
    bindings = {}
    claims = defaultdict(list)             # layout -> the bindings that bind it
    for s in scan.srcs:
        if BINDING_RE.search(s.text) and 'bind' in s.text:
            b = parse_binding(scan, s)
            if b:
                if b['binding'] in bindings:   # (two packages hold a binding of this simple name: both claim their layouts)
                    bindings[bindings[b['binding']]['src'].path] = bindings[b['binding']]
                bindings[b['binding']] = b
    for b in bindings.values():
        for lay in (b['layout'],) + BOUND_ELSEWHERE.get(b['binding'], ()):
            claims[lay].append(dict(b, layout=lay))
    layouts = {}
    binding_layout = {n: b['layout'] for n, b in bindings.items()}
    included = set()
    for b in bindings.values():
        included.update(binding_layout.get(inc) for _, _, inc in b['views'] if inc)
    for lay, bs in claims.items():
        if lay in scan.names['layout'] or lay in included:
            layouts[lay] = merge_bindings(scan, lay, sorted(bs, key=lambda b: b['src'].path))
    # other layouts: the views that the same file looks up
    plain = defaultdict(OrderedDict)
    adapters = set()
    for s in scan.srcs:
        if BINDING_RE.search(s.text):
            continue
        lays, ids, menus = [], OrderedDict(), []
        for m in REF_RE.finditer(s.text):
            pass
        for m in re.finditer(r'(?<![\w])((?:[A-Za-z_]\w*\.)*[A-Za-z_]\w*)\.([A-Za-z_]\w*)\b', s.text):
            r = scan.resolve(s, m.group(0)) if ('.' in m.group(1) or m.group(1)[:1].isupper()) else None
            if r and r[0] == 'layout':
                lays.append(r[1])
                if re.search(r'(ArrayAdapter|setDropDownViewResource|SimpleAdapter)\b[^;]{0,120}$', s.text[max(0, m.start() - 120):m.start()]):
                    adapters.add(r[1])
            elif r and r[0] == 'menu':
                menus.append(r[1])
        if not lays and not menus:
            continue
        if lays:
            for m in FIND_RE.finditer(s.text):
                decl, var, ktype, cast, generic, idref, as_ = m.groups()
                r = scan.resolve(s, idref)
                if not r or r[0] != 'id':
                    continue
                typ = cast or generic or (as_.split()[-1].rstrip('?') if as_ else None) or \
                    (ktype or '').rstrip('?') or (decl if decl not in (None, 'final', 'val', 'var') else None) or \
                    declared_type(s.text, var) or 'View'
                ids.setdefault(r[1], resolve_class(scan, s, typ or 'View'))
            for m in re.finditer(r'\.(?:replace|add)\s*\(\s*([\w.]+)\s*,', s.text):
                r = scan.resolve(s, m.group(1))
                if r and r[0] == 'id':
                    ids.setdefault(r[1], 'FrameLayout')   # a fragment container
            for l in lays:
                for i, t in ids.items():
                    plain[l].setdefault(i, t)
                plain.setdefault(l, OrderedDict())
        for mn in menus:
            for m in re.finditer(r'(?:findItem\s*\(\s*|case\s+|==\s*)([\w.]+)|([\w.]+)\s*(?:->|,\s*$)', s.text, re.M):
                ref = m.group(1) or m.group(2)
                r = scan.resolve(s, ref)
                if r and r[0] == 'id':
                    scan.menu_items[mn].add(r[1])
            scan.menu_items.setdefault(mn, set())
    return layouts, plain, binding_layout, adapters


# ---- writing --------------------------------------------------------------------------------

def xml_attr_name(v):
    return v.replace('&', '&amp;').replace('<', '&lt;').replace('"', '&quot;')


def lib_style(name):
    return name.replace('.', '_').startswith(LIBRARY_STYLE_PREFIXES)


def style_parent(name):
    low = name.lower()
    if 'themeoverlay' in low or 'overlay' in low and 'theme' in low:
        return 'ThemeOverlay.MaterialComponents'
    if 'bottomsheetdialog' in low:
        return 'Theme.MaterialComponents.Light.BottomSheetDialog'
    if 'theme' in low:
        if 'dialog' in low or 'alert' in low:
            return 'Theme.MaterialComponents.Light.Dialog'
        if 'bottomsheet' in low or 'bottom_sheet' in low:
            return 'Theme.MaterialComponents.Light.BottomSheetDialog'
        return 'Theme.MaterialComponents.Light.NoActionBar'
    if 'textappearance' in low or low.startswith('text'):
        return 'TextAppearance.AppCompat'
    return None


def attr_format(name):
    low = name.lower()
    if 'color' in low or 'tint' in low:
        return 'color|reference'
    if any(k in low for k in ('size', 'width', 'height', 'padding', 'margin', 'radius', 'spacing', 'elevation',
                              'offset', 'thickness', 'stroke')):
        return 'dimension|reference'
    if any(k in low for k in ('text', 'title', 'label', 'hint', 'description', 'message', 'paragraph')):
        return 'string|reference'
    if any(low.startswith(k) for k in ('is', 'show', 'use', 'enable', 'has', 'allow')) or 'enabled' in low:
        return 'boolean|reference'
    if any(k in low for k in ('count', 'max', 'min', 'number', 'length', 'columns', 'rows', 'speed', 'percent')):
        return 'integer|reference'
    return 'reference|string|integer|boolean|color|float|dimension'


# Strings whose callers give their plain form (a format, not words made from the name).
PLAIN_TEXTS = {'x_degrees': '%1$s°', 'iq_router_networks': 'Iq router networks',
               # formatted with the system's or the thermostat's name once read into a variable
               'shortcuts_available_commands_header': 'Shortcuts available commands header %1$s',
               'shortcuts_view': 'Shortcuts view %1$s'}


def text_for(name, nargs):
    if name in PLAIN_TEXTS:
        return PLAIN_TEXTS[name]
    t = words(name)
    for i in range(1, nargs + 1):
        t += ' %%%d$s' % i
    return t.replace("'", "\\'").replace('@', '\\@').replace('?', '\\?')


KEPT = os.path.join(ROOT, 'tools', 'res-kept.txt')


def kept_files():
    """The res files (relative to res/) that tools/res-kept.txt lists: written by hand, kept as they are."""
    if not os.path.exists(KEPT):
        return set()
    return set(l.strip() for l in open(KEPT, encoding='utf-8') if l.strip() and not l.startswith('#'))


class Writer:
    def __init__(self):
        self.files = {}
        self.kept = kept_files()

    def put(self, rel, data):
        if isinstance(data, str):
            data = data.encode('utf-8')
        self.files[rel] = data

    def flush(self):
        # remove what an earlier run wrote and this run does not
        if os.path.isdir(RES):
            for dp, dn, fn in os.walk(RES):
                for f in fn:
                    rel = os.path.relpath(os.path.join(dp, f), RES)
                    if rel not in self.files and rel not in self.kept:
                        os.remove(os.path.join(dp, f))
        for rel, data in sorted(self.files.items()):
            if rel in self.kept:
                continue
            p = os.path.join(RES, rel)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            if os.path.exists(p):
                with open(p, 'rb') as fh:
                    if fh.read() == data:
                        continue
            with open(p, 'wb') as fh:
                fh.write(data)
        for dp, dn, fn in sorted(os.walk(RES, topdown=False)):
            if not os.listdir(dp):
                os.rmdir(dp)


HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
# Controls get a word made from their id (a control needs a label); text views get none, which would show as content.
LABELLED = ('Button', 'CheckBox', 'Chip', 'RadioButton', 'CheckedTextView')


def values_file(items):
    return HEAD + '<resources>\n' + ''.join('    ' + i + '\n' for i in items) + '</resources>\n'


def layout_xml(root, views, merge=False, root_id=None, includes_layout=None):
    lines = [HEAD]
    if views and (root in NO_CHILDREN or root.split('.')[-1] in ('TextView', 'ImageView', 'Button', 'View')):
        root = 'FrameLayout'
    tag = 'merge' if merge else root
    attrs = [NS]
    if not merge:
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
        if root_id:
            attrs.append('android:id="@+id/%s"' % root_id)
        if root == 'LinearLayout':
            attrs.append('android:orientation="vertical"')
        if root.endswith(LABELLED):
            attrs.append('android:text="%s"' % words(root_id or 'text'))
    children = []
    for vid, vcls, inc in views:
        if inc:
            children.append('<include android:id="@+id/%s" layout="@layout/%s" android:layout_width="match_parent" '
                            'android:layout_height="wrap_content" />' % (vid, includes_layout(inc)))
            continue
        a = ['android:id="@+id/%s"' % vid, 'android:layout_width="wrap_content"',
             'android:layout_height="wrap_content"']
        if vcls.endswith(LABELLED) or vcls in ('Switch',):
            a.append('android:text="%s"' % words(vid))
        if vcls.endswith(('Guideline',)):
            a.append('android:orientation="horizontal"')
        children.append('<%s %s />' % (vcls, ' '.join(a)))
    if children and not merge and (root in SINGLE_CHILD and len(children) > 1):
        children = ['<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" '
                    'android:orientation="vertical">'] + ['    ' + c for c in children] + ['</LinearLayout>']
    if not children:
        lines.append('<%s %s />\n' % (tag, ' '.join(attrs)))
    else:
        lines.append('<%s %s>\n' % (tag, ' '.join(attrs)))
        lines += ['    %s\n' % c for c in children]
        lines.append('</%s>\n' % tag)
    return ''.join(lines)


FONT_DIR = '/usr/share/fonts/truetype/dejavu'


def write_all(scan, layouts, plain, binding_layout, adapters):
    w = Writer()
    N = {t: set(n for n in v if t == 'id' or n.replace('.', '_') not in scan.library.get(t, ())) for t, v in scan.names.items()}
    N = defaultdict(set, N)
    # ---- values -----------------------------------------------------------------------------
    strings = []
    for n in sorted(N['string']):
        strings.append('<string name="%s" formatted="false">%s</string>' % (n, text_for(n, scan.string_args.get(('string', n), 0))))
    w.put('values/strings.xml', values_file(strings))
    plurals = []
    for n in sorted(N['plurals']):
        k = max(1, scan.string_args.get(('plurals', n), 0))
        t = words(n)
        args = ''.join(' %%%d$s' % i for i in range(1, k + 1))
        if n in PLAIN_TEXTS:
            t, args = PLAIN_TEXTS[n], ''
        plurals.append('<plurals name="%s"><item quantity="one">%s%s</item><item quantity="other">%s%s</item></plurals>'
                       % (n, t, args, t, args))
    w.put('values/plurals.xml', values_file(plurals))
    arrays = []
    for n in sorted(N['array']):
        kind = scan.array_kind.get(n)
        if n in ARRAY_ITEMS:
            arrays.append('<array name="%s">%s</array>' % (n, ''.join('<item>%s</item>' % i for i in ARRAY_ITEMS[n])))
        elif n in INT_ARRAY_ITEMS:
            arrays.append('<integer-array name="%s">%s</integer-array>' % (n, ''.join('<item>%d</item>' % i for i in INT_ARRAY_ITEMS[n])))
        elif kind == 'int':
            arrays.append('<integer-array name="%s"><item>1</item><item>2</item><item>3</item></integer-array>' % n)
        elif kind == 'typed':
            arrays.append('<array name="%s"><item>%s</item><item>%s</item></array>' % (n, color_for(n + '1'), color_for(n + '2')))
        else:
            arrays.append('<string-array name="%s">%s</string-array>' % (
                n, ''.join('<item>%s %d</item>' % (words(n), i) for i in (1, 2, 3))))
    w.put('values/arrays.xml', values_file(arrays))
    w.put('values/colors.xml', values_file('<color name="%s">%s</color>' % (n, color_for(n)) for n in sorted(N['color'])))
    dimens = []
    for n in sorted(N['dimen']):
        low = n.lower()
        v = '14sp' if ('text' in low or 'font' in low) and 'size' in low else '8dp'
        dimens.append('<dimen name="%s">%s</dimen>' % (n, v))
    w.put('values/dimens.xml', values_file(dimens))
    ints = []
    for n in sorted(N['integer']):
        low = n.lower()
        v = MENU_ENTRY_IDS[n] if n in MENU_ENTRY_IDS else \
            300 if any(k in low for k in ('duration', 'delay', 'time', 'ms')) else \
            128 if any(k in low for k in ('alpha', 'transparency', 'opacity')) else \
            2 if any(k in low for k in ('column', 'span', 'count', 'max', 'lines')) else 1
        ints.append('<integer name="%s">%d</integer>' % (n, v))
    w.put('values/integers.xml', values_file(ints))
    w.put('values/bools.xml', values_file('<bool name="%s">false</bool>' % n for n in sorted(N['bool'])))
    w.put('values/fractions.xml', values_file('<fraction name="%s">50%%</fraction>' % n for n in sorted(N['fraction'])))
    ids = set(N['id'])
    w.put('values/ids.xml', values_file('<item type="id" name="%s" />' % n for n in sorted(ids)))
    styles = []
    for n in sorted(N['style']):
        if lib_style(n):
            continue
        p = style_parent(n)
        styles.append('<style name="%s"%s />' % (n, ' parent="%s"' % p if p else ''))
    w.put('values/styles.xml', values_file(styles))
    # attrs: every attr once at the top level, styleables refer to them
    attrs = set(N['attr'])
    for st, al in scan.styleables.items():
        attrs.update(a for a in al if not a.startswith('android:') and a not in scan.library.get('attr', ()))
    items = ['<attr name="%s" />' % a for a in sorted(attrs)]
    for st in sorted(scan.styleables):
        items.append('<declare-styleable name="%s">%s</declare-styleable>' % (
            st, ''.join('<attr name="%s" />' % a for a in scan.styleables[st])))
    w.put('values/attrs.xml', values_file(items))
    pub = []
    seen_num = {}
    for typ in sorted(scan.pins):
        if typ == 'style':
            pass
        for name, num in sorted(scan.pins[typ].items(), key=lambda kv: kv[1]):
            if typ in UNPINNABLE:
                scan.clashes.append('%s/%s 0x%08x: not pinned (%s)' % (typ, name, num, UNPINNABLE[typ]))
                continue
            if typ == 'style' and lib_style(name):
                scan.clashes.append('style/%s is a library style: not pinned' % name)
                continue
            if num in seen_num:
                scan.clashes.append('0x%08x: %s/%s keeps it; %s/%s not pinned' % ((num,) + seen_num[num] + (typ, name)))
                continue
            seen_num[num] = (typ, name)
            pub.append('<public type="%s" name="%s" id="0x%08x" />' % (typ, name, num))
    w.put('values/public.xml', values_file(pub))
    # ---- files ------------------------------------------------------------------------------
    for n in sorted(N['drawable']):
        kind = scan.drawable_kind.get(n)
        shape = '<shape %s android:shape="rectangle"><solid android:color="%s" /><size android:width="24dp" ' \
                'android:height="24dp" /></shape>' % (NS, color_for(n))
        if kind == 'GradientDrawable':
            w.put('drawable/%s.xml' % n, HEAD + shape + '\n')
        elif kind == 'LayerDrawable':
            w.put('drawable/%s.xml' % n, HEAD + '<layer-list %s><item>%s</item></layer-list>\n' % (NS, shape.replace(NS + ' ', '')))
        elif kind == 'AnimationDrawable':
            w.put('drawable/%s.xml' % n, HEAD + '<animation-list %s><item android:duration="200">%s</item></animation-list>\n'
                  % (NS, shape.replace(NS + ' ', '')))
        elif kind == 'StateListDrawable':
            w.put('drawable/%s.xml' % n, HEAD + '<selector %s><item>%s</item></selector>\n' % (NS, shape.replace(NS + ' ', '')))
        else:
            w.put('drawable/%s.png' % n, png(color_for(n)))
    for n in sorted(N['mipmap']):
        w.put('mipmap/%s.png' % n, png(color_for(n), 48))
    for n in sorted(N['anim']):
        w.put('anim/%s.xml' % n, HEAD + '<alpha %s android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0" />\n' % NS)
    for n in sorted(N['animator']):
        w.put('animator/%s.xml' % n, HEAD + '<objectAnimator %s android:duration="200" android:propertyName="alpha" '
              'android:valueFrom="1.0" android:valueTo="1.0" android:valueType="floatType" />\n' % NS)
    for n in sorted(N['interpolator']):
        w.put('interpolator/%s.xml' % n, HEAD + '<linearInterpolator %s />\n' % NS)
    for n in sorted(N['transition']):
        w.put('transition/%s.xml' % n, HEAD + '<fade %s />\n' % NS)
    for n in sorted(N['xml']):
        w.put('xml/%s.xml' % n, HEAD + '<PreferenceScreen %s />\n' % NS)
    for n in sorted(N['navigation']):
        w.put('navigation/%s.xml' % n, HEAD + '<navigation %s />\n' % NS)
    for n in sorted(N['raw']):
        kind = scan.raw_kind.get(n)
        if kind == 'json' or any(k in n for k in ('map', 'anim', 'lottie', 'pulse', 'confetti')):
            w.put('raw/%s.json' % n, '{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":24,"h":24,"layers":[]}\n'
                  if 'map' not in n else '[]\n')
        elif kind == 'wav':
            w.put('raw/%s.wav' % n, wav())
        else:
            w.put('raw/%s.txt' % n, words(n) + '\n')
    for n in sorted(N['font']):
        src = os.path.join(FONT_DIR, 'DejaVuSans-Bold.ttf' if 'bold' in n else 'DejaVuSans.ttf')
        dst = os.path.join(RES, 'font', n + '.ttf')
        if os.path.exists(src):
            with open(src, 'rb') as fh:
                w.put('font/%s.ttf' % n, fh.read())
        elif os.path.exists(dst):
            with open(dst, 'rb') as fh:
                w.put('font/%s.ttf' % n, fh.read())
    for n in sorted(N['menu']):
        items = ''.join('    <item android:id="@+id/%s" android:title="%s" />\n' % (i, words(i))
                        for i in sorted(scan.menu_items.get(n, ())))
        w.put('menu/%s.xml' % n, HEAD + '<menu %s>\n%s</menu>\n' % (NS, items))
    for n in sorted(N['layout']):
        b = layouts.get(n)
        if b:
            have = set(v[0] for v in b['views']) | {b['root_id']}
            extra = [(i, c, None) for i, c in plain.get(n, {}).items() if i not in have]
            leaf = b['root'] in NO_CHILDREN or b['root'].split('.')[-1].endswith(('TextView', 'ImageView', 'Button'))
            xml = layout_xml(b['root'], b['views'] + ([] if leaf else extra), b['merge'], b['root_id'],
                             lambda inc: binding_layout.get(inc, snake(inc[:-7]) if inc.endswith('Binding') else inc))
        elif n in adapters and not plain.get(n):
            xml = HEAD + '<TextView %s android:id="@android:id/text1" android:layout_width="match_parent" ' \
                         'android:layout_height="wrap_content" />\n' % NS
        else:
            xml = layout_xml('LinearLayout', [(i, c, None) for i, c in plain.get(n, {}).items()])
        w.put('layout/%s.xml' % n, xml)
    w.flush()


def write_holders(scan):
    """The holder classes that the code imports and no file holds: fields read the generated R."""
    out = {}
    for fqn in sorted(scan.missing):
        pkg, _, cls = fqn.rpartition('.')
        nested = scan.missing[fqn]
        lines = ['package %s;' % pkg, '', 'import %s.R;' % APP_PACKAGE, '',
                 '/** Resource ids that the code reads through %s; each field is the generated R\'s. %s. */' % (cls, GENERATED_MARK),
                 'public final class %s {' % cls, '    private %s() {}' % cls]

        def fields(refs, indent):
            res = []
            for typ, name in sorted(refs):
                if typ == 'styleable':
                    res.append('%spublic static final int%s %s = R.styleable.%s;' % (
                        indent, '[]' if name in scan.styleables else '', name, name))
                else:
                    res.append('%spublic static final int %s = R.%s.%s;' % (indent, name, typ, name))
            return res
        lines += fields(nested.get('', ()), '    ')
        if fqn == 'app.resources2.R2':
            lines += ['    /** Packed deployment values: not in the tree, so each holds only its seed and unpacks to an empty text. */']
            lines += ['    public static final long[] %s = {0L};' % n for n in R2_PACKED_FIELDS]
        for sub in sorted(k for k in nested if k):
            lines += ['', '    public static final class %s {' % sub, '        private %s() {}' % sub]
            lines += fields(nested[sub], '        ')
            lines.append('    }')
        lines.append('}')
        out[os.path.join(*pkg.split('.'), cls + '.java')] = '\n'.join(lines) + '\n'
    for dp, dn, fn in os.walk(JAVA):
        for f in fn:
            p = os.path.join(dp, f)
            if f.endswith('.java') and os.path.relpath(p, JAVA) not in out:
                with open(p, encoding='utf-8', errors='replace') as fh:
                    if GENERATED_MARK in fh.read():
                        os.remove(p)
    for rel, text in out.items():
        p = os.path.join(JAVA, rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        if not os.path.exists(p) or open(p, encoding='utf-8').read() != text:
            with open(p, 'w', encoding='utf-8') as fh:
                fh.write(text)
    return sorted(out)


LIBRARY_NAMES = os.path.join(ROOT, 'tools', 'library-res-names.txt')


def library_names(aars):
    """type -> names that the libraries' res defines, from their R.txt files; cached in tools/."""
    names = defaultdict(set)
    if aars:
        for d in sorted(os.listdir(aars)):
            rt = os.path.join(aars, d, 'R.txt')
            if os.path.isfile(rt):
                for line in open(rt, encoding='utf-8'):
                    p = line.split()
                    if len(p) >= 3 and p[1] != 'styleable':
                        names[p[1]].add(p[2])
        with open(LIBRARY_NAMES, 'w') as fh:
            fh.write('# type name: resources that the libraries define (tools/genres.py --aars DIR rewrites it)\n')
            for t in sorted(names):
                for n in sorted(names[t]):
                    fh.write('%s %s\n' % (t, n))
    elif os.path.exists(LIBRARY_NAMES):
        for line in open(LIBRARY_NAMES, encoding='utf-8'):
            if not line.startswith('#') and line.strip():
                t, n = line.split()
                names[t].add(n)
    return names


def check(gen):
    """Lists each R.<type>.<name> of the sources that the generated R in gen lacks; exit status 1 if any."""
    have, cur = set(), None
    with open(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'), encoding='utf-8') as fh:
        for line in fh:
            m = re.search(r'public static final class (\w+)', line)
            if m:
                cur = m.group(1)
            m = re.search(r'public static final int(?:\[\])? (\w+)\s*=', line)
            if m:
                have.add((cur, m.group(1)))
    srcs = read_sources()
    scan = Scan(srcs)
    missing = {}
    for s in srcs:
        for m in REF_RE.finditer(s.text):
            chain, head, typ, name = m.groups()
            if scan.r_alias(s, chain, head) is not None and (typ, name) not in have:
                missing.setdefault((typ, name), s.path)
    for (typ, name), path in sorted(missing.items()):
        print('missing R.%s.%s (%s)' % (typ, name, path))
    print('%d R.<type>.<name> missing from %s' % (len(missing), gen))
    return 1 if missing else 0


def main():
    global ROOT, JAVA, RES, LIBRARY_NAMES, KEPT
    args = sys.argv[1:]
    if args[:1] == ['--check']:
        sys.exit(check(args[1]))
    aars = None
    if '--aars' in args:
        i = args.index('--aars')
        aars = args[i + 1]
        del args[i:i + 2]
    if args:
        ROOT = os.path.abspath(args[0])
        JAVA = os.path.join(ROOT, 'src', 'main', 'java')
        RES = os.path.join(ROOT, 'src', 'main', 'res')
        LIBRARY_NAMES = os.path.join(ROOT, 'tools', 'library-res-names.txt')
        KEPT = os.path.join(ROOT, 'tools', 'res-kept.txt')
    lib = library_names(aars)
    srcs = read_sources()
    scan = Scan(srcs)
    scan.scan_holders()
    scan.find_generic_holders()
    scan.scan_refs()
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    if os.path.exists(manifest):
        for typ, name in re.findall(r'"@(\w+)/([\w.]+)"', open(manifest, encoding='utf-8').read()):
            if typ in TYPES and typ != 'id':
                scan.names[typ].add(name)
    layouts, plain, binding_layout, adapters = scan_layouts(scan)
    kept = kept_files()
    for rel in kept:   # the layouts that a kept layout includes stay
        if rel.startswith('layout/') and os.path.exists(os.path.join(RES, rel)):
            scan.names['layout'].update(re.findall(r'"@layout/(\w+)"', open(os.path.join(RES, rel), encoding='utf-8').read()))
    for b in layouts.values():
        for vid, _, inc in b['views']:
            scan.names['id'].add(vid)
            if inc and 'layout/%s.xml' % b['layout'] not in kept:
                scan.names['layout'].add(binding_layout.get(inc) or snake(inc[:-7]))
        if b['root_id']:
            scan.names['id'].add(b['root_id'])
    for n in list(scan.names['layout']):
        for i in plain.get(n, {}):
            scan.names['id'].add(i)
    for n, items in scan.menu_items.items():
        scan.names['id'].update(items)
    bad = [(t, n) for t in FILE_TYPES for n in scan.names[t] if not re.fullmatch(r'[a-z0-9_]+', n)]
    for t, n in bad:
        scan.names[t].discard(n)
        scan.clashes.append('%s/%s: not a valid file name for aapt (left out)' % (t, n))
    scan.library = lib
    write_all(scan, layouts, plain, binding_layout, adapters)
    holders = write_holders(scan)
    with open(os.path.join(ROOT, 'tools', 'r-packages.txt'), 'w') as fh:
        fh.write('\n'.join(sorted(p for p in scan.r_packages if p != APP_PACKAGE)) + '\n')
    total = sum(len(v) for v in scan.names.values())
    print('resources: %d names (%s); layouts from bindings: %d; pinned: %d; holders written: %d'
          % (total, ', '.join('%s %d' % (t, len(scan.names[t])) for t in TYPES if scan.names[t]),
             len(layouts), sum(len(v) for v in scan.pins.values()), len(holders)))
    for c in scan.clashes:
        print('note:', c)


if __name__ == '__main__':
    main()
