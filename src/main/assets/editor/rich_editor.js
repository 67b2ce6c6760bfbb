// The editor page's side of RichEditor: Java calls RE.*, the page answers through RichEditorBridge.
var RE = {};
RE.title = document.getElementById('title');
RE.editor = document.getElementById('editor');

RE.firstImg = function() {
    var img = RE.editor.querySelector('img');
    return img ? img.getAttribute('src') : null;
};

RE.changed = function() {
    RichEditorBridge.onTextChange(RE.editor.innerHTML, RE.firstImg());
};

RE.reportState = function() {
    var types = [];
    if (document.queryCommandState('bold')) types.push('BOLD');
    if (document.queryCommandState('underline')) types.push('UNDERLINE');
    if (document.queryCommandState('insertOrderedList')) types.push('ORDEREDLIST');
    if (document.queryCommandState('insertUnorderedList')) types.push('UNORDEREDLIST');
    RichEditorBridge.onStateChange(RE.editor.innerHTML, types.join(','));
};

RE.setStyle = function(name) { document.getElementById('style').setAttribute('href', name); };
RE.setTitle = function(title) { RE.title.value = title; };
RE.setHtml = function(html) { RE.editor.innerHTML = html; RE.changed(); };
RE.setPlaceholder = function(text) { RE.editor.setAttribute('placeholder', text); };
RE.setFontSize = function(px) { document.body.style.fontSize = px + 'px'; };
RE.setFontColor = function(color) { document.body.style.color = color; };
RE.setBackgroundColor = function(color) { document.body.style.backgroundColor = color; };

RE.setInputEnabled = function(enabled) {
    RE.editor.contentEditable = enabled ? 'true' : 'false';
    RE.title.readOnly = !enabled;
};

RE.exec = function(command, value) {
    document.execCommand(command, false, value);
    RE.reportState();
    RE.changed();
};

// Each picture gets a uuid, by which a tap on it asks Java for a replacement.
RE.insertImages = function(paths) {
    var html = '';
    for (var i = 0; i < paths.length; i++) {
        if (paths[i] == null) continue;
        var uuid = Date.now().toString(36) + Math.random().toString(36).substring(2);
        html += '<img src="' + paths[i].replace(/"/g, '&quot;') + '" data-uuid="' + uuid + '"><br>';
    }
    var selection = window.getSelection();
    if (selection.rangeCount > 0 && RE.editor.contains(selection.anchorNode)) {
        document.execCommand('insertHTML', false, html);
    } else {
        RE.editor.insertAdjacentHTML('beforeend', html);
    }
    RE.changed();
};

RE.replaceImg = function(uuid, path) {
    var img = RE.editor.querySelector('img[data-uuid="' + uuid + '"]');
    if (img) img.setAttribute('src', path);
    RE.changed();
};

// An empty body (no text, no picture) is sent as ''.
RE.getTitleAndBody = function() {
    var empty = RE.editor.textContent.trim() === '' && !RE.editor.querySelector('img');
    RichEditorBridge.onTitleAndBody(RE.title.value, empty ? '' : RE.editor.innerHTML, RE.firstImg());
};

// The height down to the end of the written part, in page units.
RE.effectiveHeight = function() {
    var rect = document.getElementById('content').getBoundingClientRect();
    RichEditorBridge.onEffectiveHeight(Math.ceil(rect.bottom + window.scrollY + 16));
};

RE.editor.addEventListener('input', RE.changed);
RE.editor.addEventListener('keyup', RE.reportState);
RE.editor.addEventListener('click', function(e) {
    RE.reportState();
    if (e.target.tagName === 'IMG' && RE.editor.isContentEditable) {
        RichEditorBridge.onEditImage(e.target.getAttribute('data-uuid'));
    }
});
RE.editor.addEventListener('focus', function() { RichEditorBridge.onFocus(); });
RE.editor.addEventListener('blur', function() { RichEditorBridge.onUnfocus(); });
