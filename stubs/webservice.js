// Stand-in for the deals portal's PHP web service, which can't be had: serves each call the app
// makes (Utilites/Webservices.java) from data.json beside it, on 127.0.0.1 only. Plain Node.js.
//   node stubs/webservice.js            port from DRADELIX_STUB_PORT, else 8089
// It prints each verification code it would text to a mobile (the SMS stand-in). Images and PDFs
// it serves are plain placeholders.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.env.DRADELIX_STUB_PORT || 8089);
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const placeholderPng = fs.readFileSync(path.join(__dirname, 'placeholder.png'));
const placeholderPdf = fs.readFileSync(path.join(__dirname, 'placeholder.pdf'));
const subscribers = new Map(); // mobile -> { email, code, verified }

function shopFields(shop, base) {
  const fields = {};
  for (const key of ['shop_id', 'shop_name', 'shop_address', 'shop_mobile', 'shop_owner_name', 'shop_contact',
    'shop_email', 'shop_website', 'shop_city_id', 'shop_area_ids', 'shop_lat', 'shop_long']) {
    fields[key] = shop[key];
  }
  fields.shop_logo = base + shop.shop_logo;
  return fields;
}

// Kilometres between two points on the earth.
function distance(lat1, long1, lat2, long2) {
  const rad = Math.PI / 180;
  const a = Math.sin((lat2 - lat1) * rad / 2) ** 2 +
    Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((long2 - long1) * rad / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(a));
}

function given(value) {
  return value !== undefined && value !== '';
}

const calls = {
  'home.php': (f, base) => ({
    slider: calls['banner_list.php'](f, base).slider,
    banner: data.banners.map(b => ({ banner_id: b.banner_id, banner_img: base + b.banner_img, banner_url: base + b.banner_url })),
    category: data.categories.map(c => ({
      category_id: c.category_id, category_name: c.category_name,
      category_image: base + 'img/category' + c.category_id + '.png', category_color: c.category_color })),
    news: data.news.map(news => ({ news })),
    detail_cat_title: data.detail_cat_title,
    detail_cat_desc: data.detail_cat_desc,
  }),
  'banner_list.php': (f, base) => ({
    slider: data.sliders.map(s => ({ slider_id: s.slider_id, slider_img: base + s.slider_img })),
  }),
  'city_list.php': () => ({
    response: data.cities.map(c => ({ city_id: c.city_id, city_name: c.city_name })),
  }),
  'area_list.php': f => {
    const city = data.cities.find(c => c.city_id === f.city_id);
    return { response: city ? city.areas : [] };
  },
  'subcategory_list.php': (f, base) => {
    const category = data.categories.find(c => c.category_id === f.category_id);
    if (!category) return { response: [], detail_subcat_title: '', detail_subcat_desc: '' };
    return {
      response: category.subcategories.map(s => ({ ...s, subcat_image: base + 'img/subcategory' + s.subcategory_id + '.png' })),
      detail_subcat_title: category.category_name,
      detail_subcat_desc: category.description,
    };
  },
  'search.php': (f, base) => {
    const lat = Number(f.latitude) || 0;
    const long = Number(f.longitude) || 0;
    const shops = data.shops.filter(s => s.shop_city_id === f.city_id &&
      (!given(f.area_id) || s.shop_area_ids.split(',').includes(f.area_id)) &&
      (!given(f.cat_id) || s.category_id === f.cat_id) &&
      (!given(f.subcat_id) || s.subcategory_ids.split(',').includes(f.subcat_id)));
    if (shops.length === 0) return { message: 'No shop found!' };
    const away = s => distance(lat, long, Number(s.shop_lat), Number(s.shop_long));
    shops.sort((a, b) => away(a) - away(b));
    return { message: shops.length + ' shops found', shop_list: shops.map(s => shopFields(s, base)) };
  },
  'product_list.php': (f, base) => {
    const shop = data.shops.find(s => s.shop_id === f.shop_id);
    if (!shop) return { message: 'No shop found!', product_list: [] };
    const header = shopFields(shop, base);
    return {
      shop_id: header.shop_id, shop_name: header.shop_name, shop_mobile: header.shop_mobile,
      shop_address: header.shop_address, shop_email: header.shop_email, shop_website: header.shop_website,
      shop_logo: header.shop_logo,
      product_list: shop.products.map(p => ({
        product_id: p.product_id, product_name: p.product_name, product_price: p.product_price,
        product_description: p.product_description, product_features: p.product_features,
        images: p.images.map((image, i) => ({ p_image_id: p.product_id + '-' + (i + 1), p_image_name: base + image })),
      })),
    };
  },
  'deal_list.php': (f, base) => ({
    response: data.deals.map(d => ({ ...d, deal_image: base + d.deal_image, deal_description_image: base + d.deal_description_image })),
  }),
  // Type 1: events still to come, soonest first; type 2: those gone by, latest first.
  'event_list.php': (f, base) => {
    const now = new Date();
    const upcoming = f.type === '1';
    const events = data.events
      .filter(e => (new Date(e.e_datetime.replace(' ', 'T')) >= now) === upcoming)
      .sort((a, b) => (upcoming ? 1 : -1) * a.e_datetime.localeCompare(b.e_datetime));
    if (f.type !== '1' && f.type !== '2' || events.length === 0) return { status: 'false', response: [] };
    return {
      status: 'true',
      response: events.map(e => ({ ...e, images: e.images.map(image => ({ ei_image_name: base + image })) })),
    };
  },
  'magazine_list.php': (f, base) => ({
    response: data.magazines.map(m => ({
      ...m, m_pdf: base + m.m_pdf, images: m.images.map(image => ({ mg_image_name: base + image })),
    })),
  }),
  'subscribe.php': f => {
    if (!given(f.email_id) || !given(f.mobile)) return { message: 'Please give your mobile number and email id' };
    const code = String(Math.floor(1000 + Math.random() * 9000));
    subscribers.set(f.mobile, { email: f.email_id, code, verified: false });
    console.log('SMS to ' + f.mobile + ': your verification code is ' + code);
    return { message: 'Thank you for subscribing. A verification code has been sent to ' + f.mobile };
  },
  'subscribe_mobile_verification.php': f => {
    const subscriber = subscribers.get(f.mobile_no);
    if (!subscriber) return { message: 'No subscription found for ' + f.mobile_no };
    if (subscriber.code !== f.vercode) return { message: 'Wrong verification code' };
    subscriber.verified = true;
    return { message: 'Your mobile number is verified' };
  },
};

function reply(res, status, type, body) {
  res.writeHead(status, { 'Content-Type': type });
  res.end(body);
}

http.createServer((req, res) => {
  let body = '';
  req.on('data', chunk => { body += chunk; });
  req.on('end', () => {
    const url = new URL(req.url, 'http://' + req.headers.host);
    const name = decodeURIComponent(url.pathname.slice(1));
    const fields = Object.fromEntries(new URLSearchParams(body || url.search));
    const base = 'http://' + req.headers.host + '/';
    console.log(req.method + ' /' + name + ' ' + JSON.stringify(fields));
    if (calls[name]) return reply(res, 200, 'application/json', JSON.stringify(calls[name](fields, base)));
    const page = data.pages[name];
    if (page) return reply(res, 200, 'text/html', '<html><body><h1>' + page[0] + '</h1><p>' + page[1] + '</p></body></html>');
    if (name.startsWith('img/')) return reply(res, 200, 'image/png', placeholderPng);
    if (name.startsWith('pdf/')) return reply(res, 200, 'application/pdf', placeholderPdf);
    reply(res, 404, 'text/plain', 'Not found');
  });
}).listen(port, '127.0.0.1', () => console.log('Stub web service on http://127.0.0.1:' + port + '/'));
